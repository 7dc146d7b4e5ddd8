package unnamed;

import cn.zhui.client182.ChangePasswordActivity;
import cn.zhui.client182.R;

/**
 * Says that the change of password could not reach the server or read its answer.
 */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception exception;

	PasswordErrorRunnable(PasswordChangeTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The trace goes to the log; the user sees only the generic connection error.
		exception.printStackTrace();
		ChangePasswordActivity activity = task.clickHandler.parentView.activity;
		ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
	}
}
