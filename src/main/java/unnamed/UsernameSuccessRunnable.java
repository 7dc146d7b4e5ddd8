package unnamed;

import android.widget.Toast;

import cn.zhui.client182.ChangeUsernameActivity;

/**
 * Shows the server's answer to a change of user name, whether it took or not.
 */
final class UsernameSuccessRunnable implements Runnable {
	private UsernameChangeTask task;
	private String message;

	UsernameSuccessRunnable(UsernameChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		ChangeUsernameActivity activity = task.clickHandler.parentView.activity;
		// The server's message is shown as is, for a refusal as for a change that took.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
