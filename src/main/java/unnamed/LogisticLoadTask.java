/*
 * Runs on a worker thread. It queries tracking records for the selected entry's action parameter,
 * dismisses the progress dialog on success or failure, and posts the result to the UI thread for
 * labeling.
 */
package unnamed;

import cn.zhui.client182.view.WeShopLogisticView;

/**
 * 物流查询任务
 */
final class LogisticLoadTask implements Runnable {
	final ItemSelectClickListener owner;

	LogisticLoadTask(ItemSelectClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// 请求物流查询API，获取发货物流记录
			LogisticResult response = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.owner.view), this.owner.item.actionParam);

			// 隐藏进度提示框
			WeShopLogisticView.getProgressDialog(this.owner.view).dismiss();

			// 交由UI主线程处理日期格式化逻辑
			WeShopLogisticView.getHandler(this.owner.view).post(new LogisticDateProcessTask(this, response));
		} catch (Exception e) {
			// On any failure the dialog is only closed, nothing is posted, and the list keeps its
			// old entries.
			WeShopLogisticView.getProgressDialog(this.owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
