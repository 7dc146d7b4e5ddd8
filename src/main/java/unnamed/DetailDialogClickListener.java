package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that says the address could not be updated: it only closes the dialog,
 * leaving the address shown.
 */
final class DetailDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * The runnable is not kept; closing the dialog needs nothing from it.
	 */
	DetailDialogClickListener(DetailErrorDialogRunnable runnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
