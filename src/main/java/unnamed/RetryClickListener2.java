/*
 * Retry button of the load error dialog: restarts the list view's load task on a new thread, which
 * requests the page the view is still set to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.CListView;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialogTask;

	RetryClickListener2(ErrorDialogTask errorDialogTask) {
		this.dialogTask = errorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(CListView.getLoadTask(this.dialogTask.loadTask.listView)).start();
	}
}
