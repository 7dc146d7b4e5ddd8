/*
 * For result code 60235 it clears the order list, resets paging to page 1 and starts the view's
 * load task on a new thread, so the list reloads from the start. The request code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopMyOrderView;

public final class MyOrderResultListener implements ActivityResultListener
{
	private WeShopMyOrderView orderView;

	public MyOrderResultListener(final WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getItemList(this.orderView).clear();
			WeShopMyOrderView.setPage(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
		}
	}
}
