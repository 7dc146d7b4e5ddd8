package unnamed;

import android.view.View;

/**
 * Runs the action that lists more of the people related to a person.
 */
final class MoreRelatedClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonRelatedInfo info;

	MoreRelatedClickListener(PersonDetailBinder binder, PersonRelatedInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// Runs moreAction on the binder's activity, with no extra argument. moreAction is read at
		// tap time.
		ActionHelper.runAction(binder.activity, info.moreAction, null);
	}
}
