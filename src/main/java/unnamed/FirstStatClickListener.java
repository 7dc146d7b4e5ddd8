package unnamed;

import android.view.View;

/**
 * Runs the action of a person's first count, which lists what it counts.
 */
final class FirstStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonDetailInfo info;

	FirstStatClickListener(PersonDetailBinder binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// firstStat is read at the tap, not at construction, so it must be set by then.
		ActionHelper.runAction(binder.activity, info.firstStat.action, null);
	}
}
