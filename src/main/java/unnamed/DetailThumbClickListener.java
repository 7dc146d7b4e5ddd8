/*
 * Builds a TYPE_PERSON ActionItem carrying the entry's userId and hands it to
 * ActionHelper.runAction with the page's context.
 */
package unnamed;

import android.view.View;

/**
 * Opens the person page of the clicked entry's user.
 */
final class DetailThumbClickListener implements View.OnClickListener {
	private DetailThumbAdapter adapter;
	private PendingEntry item;
	
	DetailThumbClickListener(DetailThumbAdapter adapter,PendingEntry item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_PERSON;
		// For example, userId 42 gives "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + item.userId;
		ActionHelper.runAction(adapter.pageView.getContext(), actionItem, null);
	}
}
