/*
 * Started on its own thread after an activity result. For result code 60235 it starts one more
 * thread running the detail page's load task, which fetches the order again.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask implements Runnable
{
	private int resultCode;
	
	private OrderDetailResultListener listener;

	OrderDetailRefreshTask(final OrderDetailResultListener listener, final int resultCode) {
		this.listener = listener;
		this.resultCode = resultCode;
	}

	public final void run() {
		if (this.resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
		}
	}
}
