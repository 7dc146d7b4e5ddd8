/*
 * Close button of the detail load error dialog. It finishes the detail view's activity, which it
 * reaches through the error dialog's parent loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeiboDetailPageView;

final class FinishClickListener3 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable3 parent;

	FinishClickListener3(ErrorDialogRunnable3 parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		WeiboDetailPageView.getActivity(parent.parent.view).finish();
	}
}
