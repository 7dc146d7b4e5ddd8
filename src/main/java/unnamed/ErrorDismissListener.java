/*
 * Finishes an activity when the dialog's button is pressed, whichever button it is; one
 * constructor takes the activity directly, the other takes it from an error dialog's runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Leaves the app from a load error dialog.
 */
public final class ErrorDismissListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public ErrorDismissListener(ErrorDialogRunnable owner) {
		this(owner.activity);
	}

	public ErrorDismissListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
