/*
 * Runs on the UI thread after a successful phone login. It shows the server's status message as a
 * short toast, then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 任务：登录成功后的处理
 */
final class LoginSuccessTask implements Runnable {
	private PhoneLoginTask task;
	private LoginResponse response;

	LoginSuccessTask(PhoneLoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// 显示登录成功信息
		Toast.makeText(WeShopLoginView.getActivity(this.task.owner.view), this.response.status.message, Toast.LENGTH_SHORT).show();

		// 关闭当前页面
		WeShopLoginView.getActivity(this.task.owner.view).finish();
	}
}
