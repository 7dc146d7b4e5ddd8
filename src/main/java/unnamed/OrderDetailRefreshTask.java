package unnamed;

import cn.zhui.client182.view.WeShopOrderDetailPage;

/**
 * Starts the page's load task only when it is given 60235.
 */
final class OrderDetailRefreshTask implements Runnable
{
	private int requestCode;
	
	private OrderDetailResultListener listener;

	OrderDetailRefreshTask(final OrderDetailResultListener listener, final int requestCode) {
		this.listener = listener;
		this.requestCode = requestCode;
	}

	public final void run() {
		if (this.requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
		}
	}
}
