/*
 * Shows a notice dialog with a failed load's exception message. It is posted to the list view's
 * handler, and offers a retry that restarts the list's load task or an exit that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.CListView;

final class ErrorDialogTask implements Runnable {
	private Exception error;
	final ListLoadTask loadTask;

	ErrorDialogTask(ListLoadTask listLoadTask, Exception error) {
		this.loadTask = listLoadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed, so in that case no
		// notice appears.
		try {
			new AlertDialog.Builder(CListView.getActivity(loadTask.listView))
					.setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title_notice)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new RetryClickListener2(this))
					.setNegativeButton(R.string.exit, new ExitClickListener(this))
					.show();
		} catch (Exception e) {
		}
	}
}
