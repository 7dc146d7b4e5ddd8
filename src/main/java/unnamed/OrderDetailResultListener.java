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
		if (n2 == 60234) {
			// The thread is built but never started. Its task also checks for 60235, which this
			// 60234 branch can never pass.
			new Thread(new OrderDetailRefreshTask(this, n2));
		}
	}
}
