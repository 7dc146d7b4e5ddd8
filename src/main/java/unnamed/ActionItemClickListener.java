package unnamed;

import android.view.View;

/**
 * Menu entry that closes the menu and runs its action for the page's source.
 */
final class ActionItemClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	private ActionItem action;

	ActionItemClickListener(ActionListAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		// The menu closes before the action runs.
		adapter.menuBar.toggle();
		// An action without a source of its own takes the page's source. The change is written
		// into the shared item, so later taps keep that source.
		if (action.sourceId.equals("")) {
			action.sourceId = adapter.sourceId;
		}
		ActionHelper.runAction(adapter.context, action, null);
	}
}
