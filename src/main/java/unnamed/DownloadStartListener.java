/*
 * Catches a download started in the web view and asks the user to confirm it in a dialog. OK hands
 * the URL to a confirm listener and Cancel goes to a cancel listener. The user agent, content
 * details and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.alert)
				.setMessage(R.string.alert_download_message)
				.setPositiveButton(R.string.OK, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.Cancel, new DownloadCancelListener(this))
				.show();
	}
}
