package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that tells an action's result: it closes the dialog.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
	DialogCancelListener(ActionLaunchTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel, unlike dismiss, also runs the dialog's cancel listener.
		dialog.cancel();
	}
}
