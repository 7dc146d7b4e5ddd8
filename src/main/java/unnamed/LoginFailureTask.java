/*
 * Runs on the UI thread after a failed phone login and shows the server's status message as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 任务：登录失败后的处理
 */
final class LoginFailureTask implements Runnable {
	private PhoneLoginTask task;
	private LoginResponse response;

	LoginFailureTask(PhoneLoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// 显示出错信息
		Toast.makeText(WeShopLoginView.getActivity(this.task.owner.view), this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
