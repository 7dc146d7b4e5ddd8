/*
 * Shows an error dialog with the failed detail load's exception message. Retry restarts the view's
 * load runnable on a new thread and shows the loading dialog again, and Close finishes the
 * activity. Any error while building or showing the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.WeiboDetailPageView;

final class ErrorDialogRunnable3 implements Runnable {
	private Exception e;
	final HtmlLoaderRunnable parent;

	ErrorDialogRunnable3(HtmlLoaderRunnable parent, Exception e) {
		this.parent = parent;
		this.e = e;
	}
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(parent.view))
		    .setIcon(R.drawable.alert_dialog_icon)
		    .setTitle(R.string.app_errortitle)
		    .setMessage(e.getMessage())
		    .setPositiveButton(R.string.app_retry, new RetryClickListener3(this))
		    .setNegativeButton(R.string.dialog_close,
		        new FinishClickListener3(this))
		    .show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
