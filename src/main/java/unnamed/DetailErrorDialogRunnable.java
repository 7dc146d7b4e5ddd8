/*
 * Shows an alert with the failed ActionResult's message on the detail screen's activity.
 * DetailLoadTask posts it through the view's Handler because the task runs on a worker thread.
 */
package unnamed;

import android.app.AlertDialog;

final class DetailErrorDialogRunnable implements Runnable {

	private DetailLoadTask loadTask;
	
	private ActionResult result;
	
	DetailErrorDialogRunnable(DetailLoadTask detailLoadTask, ActionResult actionResult) {
		this.loadTask = detailLoadTask;
		this.result = actionResult;
	}

	@Override
	public final void run() {
		// The single neutral button is handed to DetailDialogClickListener, which is given this
		// runnable.
		new AlertDialog.Builder(this.loadTask.clickListener.view.getActivity(this.loadTask.clickListener.view)).setIcon(R.drawable.ico)
				.setTitle(R.string.weshop_login_remind)
				.setMessage(this.result.message)
				.setNeutralButton(R.string.weshop_address_edit_error_back,
						new DetailDialogClickListener(this)).show();
	}
}
