package unnamed;

import android.view.View;

/**
 * Runs the action of the primary button of a person's page.
 */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final ActionButton button;

	PrimaryButtonClickListener(PersonDetailBinder binder, ActionButton button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// The button's action is read at click time, not when the listener is made.
		ActionHelper.runAction(binder.activity, button.action, null);
	}
}
