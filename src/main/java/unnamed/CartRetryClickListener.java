package unnamed;

import android.content.DialogInterface;

/**
 * Retry button of the cart's load error: loads the cart again.
 */
final class CartRetryClickListener implements DialogInterface.OnClickListener {
	private CartLoadTask task;

	CartRetryClickListener(CartLoadTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The error dialog closes before the load runs again.
		dialog.dismiss();
		task.run();
	}
}
