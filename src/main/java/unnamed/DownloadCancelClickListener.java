package unnamed;

import android.content.DialogInterface;

/**
 * Closes a module page's download question without downloading.
 */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	/**
	 * The listener is not kept; dismissing needs nothing from it.
	 */
	DownloadCancelClickListener(ModulePageDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
