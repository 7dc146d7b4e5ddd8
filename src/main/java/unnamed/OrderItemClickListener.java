package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Opens the detail of the tapped order, through the action that the order carries.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderInfo order;

	OrderItemClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View view) {
		// Passes the order view's action host along with the order's action; the other arguments
		// stay null.
		ActionHelper.runAction(this.adapter.activity, this.order.action, null, WeShopMyOrderView.getActionHost(this.adapter.orderView), null, null);
	}
}
