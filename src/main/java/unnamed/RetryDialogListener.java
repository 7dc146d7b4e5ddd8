package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that says a city has no places under it: it asks the server again for
 * that city's places.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {
	private SelectCityRunnable runnable;

	RetryDialogListener(SelectCityRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each tap starts a new thread on the same runnable, so repeated taps run it more than
		// once.
		new Thread(runnable).start();
	}
}
