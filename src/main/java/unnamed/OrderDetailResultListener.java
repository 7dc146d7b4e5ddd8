/*
 * Handles activity results for the order detail page. Result code 60235 starts a refresh task on a
 * new thread; other codes and the request code are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener
{
	final WeShopOrderDetailPage page;

	public OrderDetailResultListener(final WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		if (resultCode == 60235) {
			new Thread(new OrderDetailRefreshTask(this, resultCode)).start();
		}
	}
}
