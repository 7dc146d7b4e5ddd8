/*
 * Retry button of the detail load error dialog. It restarts the view's load runnable on a new
 * thread and shows the loading dialog again while that runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeiboDetailPageView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable3 parent;

	RetryClickListener3(ErrorDialogRunnable3 parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(parent.parent.view)).start();
		WeiboDetailPageView.getLoadingDialog(parent.parent.view).show();
	}
}
