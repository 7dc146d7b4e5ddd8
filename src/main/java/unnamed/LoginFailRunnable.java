package unnamed;

import cn.zhui.client182.LoginActivity;

/**
 * Shows why the server refused the login; the screen stays for another try.
 */
final class LoginFailRunnable implements Runnable {
	private LoginTask task;
	private LoginResponse response;

	LoginFailRunnable(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		LoginActivity activity = task.clickHandler.parentView.activity;
		// The server's own message is shown, with its status passed along.
		ActionHelper.showError(activity, response.status.message, response.status);
	}
}
