/*
 * Posted to the page's handler when the loaded detail has a failed status. It shows that status
 * message on the page's activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderDetailPage;

final class OrderDetailUpdateTask implements Runnable
{
	private OrderDetailLoader loader;

	OrderDetailUpdateTask(final OrderDetailLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getDetail(this.loader.page).status.message);
	}
}
