package unnamed;

import android.view.View;

/**
 * Opens the detail page of the goods of a row of an order's detail.
 */
final class OrderEntryClickListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderEntry entry;

	OrderEntryClickListener(OrderDetailAdapter adapter, OrderEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View view) {
		ActionItem action = new ActionItem();
		action.actionType = ActionHelper.TYPE_ITEM_DETAIL;
		action.title = this.entry.name;
		// goods must be non-null, so this listener belongs only on goods rows. The item id goes
		// into sourceId as text.
		action.sourceId = String.valueOf(this.entry.goods.itemId);
		ActionHelper.runAction(this.adapter.activity, action, null);
	}
}
