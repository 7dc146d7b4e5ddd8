package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ActionView;

/**
 * Handles picks from a list dialog whose first entries are the result items, followed by extra
 * entries.
 */
public final class ItemClickListener2 implements android.content.DialogInterface.OnClickListener {
    private ActionView actionView;
    private ActionResult action;
    private CharSequence items[];

    public ItemClickListener2(ActionView actionview, ActionResult apiformshowlist, CharSequence asequence[]) {
        actionView = actionview;
        action = apiformshowlist;
        items = asequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // Indices below the item count open the matching item.
        if (i < action.items.size()) {
            ActionHelper.runAction(ActionView.getHostActivity(actionView), (ActionItem)action.items.get(i), null);
        } else if (i == action.items.size() && !action.allLoaded) {
            // Entry after the items: retry loading
            ActionView.getLoadingDialog(actionView).show();
            (new Thread(ActionView.getLoader(actionView))).start();
        } else if (i == items.length - 1) {
            // Only the last entry finishes the activity; any other index does nothing.
            ActionView.getHostActivity(actionView).finish();
        }
    }
}
