/*
 * Runs on the UI thread and shows the failed tracking query's server message through the logistic
 * view's message display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopLogisticView;

/**
 * 物流记录获取失败的通知
 */
final class LogisticLoadFailedTask implements Runnable {
	private LogisticDateProcessTask owner;

	LogisticLoadFailedTask(LogisticDateProcessTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showMessage(this.owner.task.owner.view, WeShopLogisticView.getActivity(this.owner.task.owner.view), this.owner.response.status.message);
	}
}
