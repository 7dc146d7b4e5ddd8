package unnamed;

import cn.zhui.client182.LoginActivity;
import cn.zhui.client182.R;

/**
 * Says that the login could not reach the server or read its answer.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception exception;

	LoginErrorRunnable(LoginTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The trace goes to the log; the user sees only the general http error.
		exception.printStackTrace();
		LoginActivity activity = task.clickHandler.parentView.activity;
		ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
	}
}
