package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopOrderDetailPage;

/**
 * Refreshes the order detail page when a result comes back.
 */
public final class OrderDetailResultListener implements ActivityResultListener
{
	final WeShopOrderDetailPage page;

	public OrderDetailResultListener(final WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void onActivityResult(final int n, final int n2, final Intent intent) {
		if (n2 == 60235) {
			new Thread(new OrderDetailRefreshTask(this, n2)).start();
		}
	}
}
