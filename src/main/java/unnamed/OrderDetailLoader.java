/*
 * Runs off the UI thread to fetch the order detail for the activity's action parameter and store
 * it on the page. A failed status posts a message task to the page's handler, and an exception
 * posts an error task there. On success, onDetailLoaded is called directly on this worker thread.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable
{
	final WeShopOrderDetailPage page;

	public OrderDetailLoader(final WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void run() {
		try {
			WeShopOrderDetailPage.setDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
			if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
				WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailUpdateTask(this));
			} else {
				this.page.onDetailLoaded();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, ex));
		}
	}
}
