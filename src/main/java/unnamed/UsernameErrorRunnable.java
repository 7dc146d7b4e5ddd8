package unnamed;

import cn.zhui.client182.ChangeUsernameActivity;
import cn.zhui.client182.R;

/**
 * Says that the change of user name could not reach the server or read its answer.
 */
final class UsernameErrorRunnable implements Runnable {
	private UsernameChangeTask task;
	private Exception exception;

	UsernameErrorRunnable(UsernameChangeTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The trace goes to the log only; the user sees the general communication error, not the
		// exception's text.
		exception.printStackTrace();
		ChangeUsernameActivity activity = task.clickHandler.parentView.activity;
		ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
	}
}
