/*
 * Runs the first item of the given response, but with the source id of the view's current
 * response, which may be a different object. The given response needs at least one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.ActionView;

public final class FirstItemClickListener implements android.view.View.OnClickListener {
    private ActionView view;
    private ShareResponse response;

    public FirstItemClickListener(ActionView view, ShareResponse response) {
        this.view = view;
        this.response = response;
    }

    public final void onClick(View clicked) {
        ActionView.runAction(view, ActionView.getHostActivity(view), response.items.get(0), ActionView.getResponse(view).sourceId);
    }
}
