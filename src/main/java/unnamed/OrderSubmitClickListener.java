/*
 * Click handler that runs the order info's address action through ActionHelper, using the submit
 * view's activity. The order info must be loaded first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener
{
	private WeShopOrderSubmitView submitView;

	public OrderSubmitClickListener(final WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	public final void onClick(final View view) {
		ActionHelper.runAction(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).addressAction, null);
	}
}
