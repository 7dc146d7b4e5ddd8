package unnamed;

import android.view.View;

import cn.zhui.client182.view.ActionView;

/**
 * Runs the first item of a share response in the view.
 */
public final class FirstItemClickListener implements android.view.View.OnClickListener {
    private ActionView view;
    private ShareResponse item;

    public FirstItemClickListener(ActionView actionview, ShareResponse shareresponse) {
        view = actionview;
        item = shareresponse;
    }

    public final void onClick(View view1) {
        // Needs at least one item and a loaded response on the view; otherwise this throws.
        ActionView.runAction(view, ActionView.getHostActivity(view), (ActionItem)item.items.get(0), ActionView.getResponse(view).sourceId);
    }
}
