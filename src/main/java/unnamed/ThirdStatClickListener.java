package unnamed;

import android.view.View;

/**
 * Runs the action of a person's third count, which lists what it counts.
 */
final class ThirdStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonDetailInfo info;

	ThirdStatClickListener(PersonDetailBinder binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// The action is read at click time, so the info's current third stat is the one that runs.
		ActionHelper.runAction(binder.activity, info.thirdStat.action, null);
	}
}
