package unnamed;

import android.view.View;

/**
 * Opens the conversation with the row's contact, for a result, so that the list hears when it
 * changed.
 */
final class LastItemClickListener implements View.OnClickListener {
	private LastListAdapter adapter;
	private LastMessageItem item;

	LastItemClickListener(LastListAdapter adapter, LastMessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = new ActionItem();
		action.actionType = ActionHelper.TYPE_MESSAGE_HISTORY;
		action.title = item.title;
		// The contact is named by id, e.g. id 42 gives "ToUid=42".
		action.actionParam = "ToUid=" + item.id;
		// Opened through ActionHelper like any server action.
		ActionHelper.runAction(adapter.context, action, null, 1, null, null);
	}
}
