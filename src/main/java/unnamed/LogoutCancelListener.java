package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the login: only closes the question.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismisses only; nothing of the login changes.
		dialog.dismiss();
	}
}
