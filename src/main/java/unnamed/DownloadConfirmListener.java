/*
 * When the dialog's button is pressed, starts an ACTION_VIEW intent for the stored link from the
 * owner's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a confirmed download to the system, which opens its link.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	public DownloadConfirmListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The system chooses which installed app opens the link, so the download happens outside
		// this app.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
