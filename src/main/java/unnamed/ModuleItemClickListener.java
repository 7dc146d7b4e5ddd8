/*
 * Handles a choice in a list dialog whose entries are the action result's items, possibly followed
 * by one load-more entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client182.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private ActionResult data;
	private Context context;
	private CharSequence[] entries;
	
	public ModuleItemClickListener(ModulePageView view, ActionResult data, Context context, CharSequence[] entries) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.entries = entries;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the item count runs that item's action.
		if (which < this.data.items.size()) {
			ActionHelper.runAction(this.context, this.data.items.get(which), null);
			return;
		}
		
		// the entry right after the items loads more while not everything is loaded
		if (which == this.data.items.size() && !this.data.allLoaded) {
			// For example, with 5 items, index 5 starts a new load thread when allLoaded is false;
			// any other index, or a result that is fully loaded, does nothing.
			new Thread(ModulePageView.getLoadTask(this.view)).start();
			return;
		}
		
	}
}
