/*
 * On a tap, asks the entry for its default action and runs it from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Runs the default action of the tapped picture's entry.
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListEntry item;

	GridImageClickListener(GridImageAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = item.defaultAction();
		// An entry with no default action gives null, and then the tap does nothing.
		if (action != null) {
			ActionHelper.runAction(adapter.activity, action, null);
		}
	}
}
