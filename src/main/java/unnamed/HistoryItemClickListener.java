package unnamed;

import android.view.View;

/**
 * Opens the page of the message's sender through action type 200009; the user's own messages
 * open none.
 */
final class HistoryItemClickListener implements View.OnClickListener {
	private HistoryMessageAdapter adapter;
	private MessageItem item;

	HistoryItemClickListener(HistoryMessageAdapter adapter, MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Only a positive sender id opens a page; an id of 0 or less does nothing.
		if (item.userId > 0) {
			ActionItem action = new ActionItem();
			action.actionType = ActionHelper.TYPE_PERSON;
			// The id is appended as a parameter, e.g. &hpUid=42 for sender 42.
			action.actionParam = "&hpUid=" + item.userId;
			ActionHelper.runAction(adapter.context, action, null);
		}
	}
}
