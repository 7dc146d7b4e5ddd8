/*
 * Runs on the UI thread after SendMessageTask gets a result whose status is not success. It shows
 * the server's status message through the message list view's error display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

/**
 * 任务：消息发送未成功时显示服务器返回的提示信息
 */
final class SendMessageSuccessTask implements Runnable {
	private SendMessageTask task;
	private MessageResponse response;

	SendMessageSuccessTask(SendMessageTask task, MessageResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(this.task.host.listView, WeShopMessageHistroyListView.getActivity(this.task.host.listView), this.response.status.message);
	}
}
