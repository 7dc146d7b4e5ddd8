/*
 * Click handler that runs the action item given at construction through ActionHelper on the order
 * detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class PayOrderClickListener implements View.OnClickListener
{
	private WeShopOrderDetailPage page;

	private ActionItem item;

	public PayOrderClickListener(final WeShopOrderDetailPage page, final ActionItem item) {
		this.page = page;
		this.item = item;
	}

	public final void onClick(final View view) {
		ActionHelper.runAction(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
	}
}
