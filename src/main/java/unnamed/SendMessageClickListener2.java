package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopFinishView;

/**
 * Opens a send-message action aimed at the given user.
 */
public final class SendMessageClickListener2
        implements android.view.View.OnClickListener {

    public SendMessageClickListener2(WeShopFinishView view, long l) {
        this.view = view;
        userId = l;
    }

    @Override
    public final void onClick(View view1) {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 240;
        // For example user 42 gives "&toUID=42"; the action runs through an async task.
        actionitem.actionParam = (new StringBuilder("&toUID=")).append(userId).toString();
        (new ActionTask(WeShopFinishView.getActivity(view), actionitem, 0, null, null, null)).execute();
    }

    private WeShopFinishView view;
    private long userId;
}
