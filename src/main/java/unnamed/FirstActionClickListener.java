package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Runs the first action of an order row, or of a goods row of an order's detail.
 */
final class FirstActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;
	private OrderDetailAdapter detailAdapter;
	private OrderEntry entry;

	FirstActionClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	FirstActionClickListener(OrderDetailAdapter detailAdapter, OrderEntry entry) {
		// The detail constructor leaves adapter and order null. onClick tests entry first, so it
		// never reaches them for a goods row.
		this.adapter = null;
		this.order = null;
		this.detailAdapter = detailAdapter;
		this.entry = entry;
	}

	public final void onClick(View view) {
		if (this.entry != null) {
			// For a result, so that the detail hears when the order changed.
			ActionHelper.runAction(this.detailAdapter.activity, this.entry.actions.get(0), null, 1, null, null);
			return;
		}
		// The action runs through the host that the order view gives, not for a result like a
		// goods row's.
		ActionHelper.runAction(this.adapter.activity, this.order.actions.get(0), null, WeShopMyOrderView.getActionHost(this.adapter.orderView), null, null);
	}
}
