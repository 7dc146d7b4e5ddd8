package unnamed;

import android.content.DialogInterface;

/**
 * Closes the notice that the user is not logged in.
 */
final class CloseListener implements DialogInterface.OnClickListener {
	/**
	 * Keeps nothing of the owner; the button only dismisses.
	 */
	CloseListener(LogoutClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
