package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the dialog that says a city's list could not be loaded: it only closes the
 * dialog, so another city can be tapped.
 */
final class NeutralClickListener implements DialogInterface.OnClickListener {
	/**
	 * The runnable is not kept; the button needs nothing but the dialog.
	 */
	NeutralClickListener(SelectCityRunnable runnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
