/*
 * Posted to the page's handler when loading the order detail throws. It shows the exception's
 * message on the page's activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable
{
	private OrderDetailLoader loader;
	
	private Exception error;

	OrderDetailErrorTask(final OrderDetailLoader loader, final Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.error.getMessage());
	}
}
