/*
 * Closes the download dialog and starts nothing, whichever button it is set on.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the download question without downloading.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadStartListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
