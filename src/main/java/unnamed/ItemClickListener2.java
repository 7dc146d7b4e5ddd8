/*
 * Handles a choice in a list dialog whose entries are the result's items followed by extra
 * entries. An index below the item count runs that item. Example: with items a and b not all
 * loaded, index 2 retries the load, and the last entry finishes the host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ActionView;

public final class ItemClickListener2 implements android.content.DialogInterface.OnClickListener {
    private ActionView actionView;
    private ActionResult result;
    private CharSequence entries[];

    public ItemClickListener2(ActionView actionView, ActionResult result, CharSequence entries[]) {
        this.actionView = actionView;
        this.result = result;
        this.entries = entries;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < result.items.size()) {
            ActionHelper.runAction(ActionView.getHostActivity(actionView), result.items.get(which), null);
        } else if (which == result.items.size() && !result.allLoaded) {
            // Entry after the items: retry loading
            ActionView.getLoadingDialog(actionView).show();
            (new Thread(ActionView.getLoader(actionView))).start();
        } else if (which == entries.length - 1) {
            ActionView.getHostActivity(actionView).finish();
        }
    }
}
