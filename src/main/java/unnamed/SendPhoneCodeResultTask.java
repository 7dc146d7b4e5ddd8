/*
 * Runs on the UI thread when a code request fails and shows the server's message through the login
 * view's message display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 任务：发送验证码的结果处理
 */
final class SendPhoneCodeResultTask implements Runnable {
	private SendPhoneCodeTask task;
	private ActionResult response;

	SendPhoneCodeResultTask(SendPhoneCodeTask task, ActionResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.task.owner.view, WeShopLoginView.getActivity(this.task.owner.view), this.response.message);
	}
}
