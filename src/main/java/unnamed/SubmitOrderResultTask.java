/*
 * Posted to the submit view's handler when the server reports failure. It shows the response's
 * status message on the submit view's activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class SubmitOrderResultTask implements Runnable
{
	private SubmitOrderTask task;

	private SubmitResult response;

	SubmitOrderResultTask(final SubmitOrderTask task, final SubmitResult response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopOrderSubmitView.showMessage(this.task.listener.submitView, WeShopOrderSubmitView.getActivity(this.task.listener.submitView), this.response.status.message);
	}
}
