/*
 * Click handler that builds an ActionItem of type 240 for the given user and executes an
 * ActionTask with it in the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopFinishView;

public final class SendMessageClickListener2
        implements android.view.View.OnClickListener {

    public SendMessageClickListener2(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 240;
        // For example, a userId of 42 gives the parameter "&toUID=42".
        action.actionParam = "&toUID=" + userId;
        (new ActionTask(WeShopFinishView.getActivity(view), action, 0, null, null, null)).execute();
    }

    private WeShopFinishView view;
    private long userId;
}
