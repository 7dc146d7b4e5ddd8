package unnamed;

import android.widget.Toast;

import cn.zhui.client182.ChangePasswordActivity;

/**
 * Shows the server's answer to a change of password, whether it took or not.
 */
final class PasswordSuccessRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordSuccessRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		ChangePasswordActivity activity = task.clickHandler.parentView.activity;
		// The same toast shows the server's message on success and on failure alike.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
