package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.CListView;

final class ErrorDialogTask implements Runnable {
	private Exception error;
	final ListLoadTask outer;

	ErrorDialogTask(ListLoadTask listLoadTask, Exception error) {
		this.outer = listLoadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Showing the dialog can fail, for example when the activity is already gone, so failures
		// are ignored.
		try {
			new AlertDialog.Builder(CListView.getActivity(outer.listView))
					.setIcon(2130837662).setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223, new RetryClickListener2(this))
					.setNegativeButton(2131165225, new ExitClickListener(this))
					.show();
		} catch (Exception e) {
		}
	}
}
