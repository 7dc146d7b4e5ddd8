package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Runs the first action of an order row.
 */
final class FirstActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;

	FirstActionClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View view) {
		ActionHelper.runAction(this.adapter.activity, (ActionItem)this.order.actions.get(0), null, WeShopMyOrderView.getActionHost(this.adapter.orderView), null, null);
	}
}
