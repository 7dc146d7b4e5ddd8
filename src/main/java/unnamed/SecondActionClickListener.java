package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Runs the second action of an order row; until the user has once agreed to it, it asks first, and
 * the agreement (ReviewSubmitListener) completes the action's parameters. The second action of a
 * goods row of an order's detail runs at once, its parameters complete.
 */
final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;
	private OrderDetailAdapter detailAdapter;
	private OrderEntry entry;

	/**
	 * entry stays null here, which sends onClick down the order-row path.
	 */
	SecondActionClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	SecondActionClickListener(OrderDetailAdapter detailAdapter, OrderEntry entry) {
		this.adapter = null;
		this.order = null;
		this.detailAdapter = detailAdapter;
		this.entry = entry;
	}

	public final void onClick(View view) {
		// entry is set only by the detail constructor.
		if (this.entry != null) {
			// For a result, so that the detail hears when the order changed.
			ActionHelper.runAction(this.detailAdapter.activity, this.entry.actions.get(1), null, 1, null, null);
			return;
		}
		// The order must have at least two actions; index 1 is the second.
		ActionItem action = this.order.actions.get(1);
		// An action that is not enabled is first confirmed in a dialog that shows its title as the
		// question.
		if (action.enabled) {
			ActionHelper.runAction(this.adapter.activity, action, null, WeShopMyOrderView.getActionHost(this.adapter.orderView), null, null);
			return;
		}
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
				.setMessage(action.title).setPositiveButton(R.string.confirm, new ReviewSubmitListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener2(this.adapter.orderView)).show();
	}
}
