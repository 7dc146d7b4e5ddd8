/*
 * Binds cart entries to list rows of two kinds. An entry with a title gets a header row with
 * title, price and an editable quantity. An entry without one gets a detail row with SKU, count,
 * attribute, stock, tags, note and hint. getView reuses a recycled row only when its holder has
 * the fields for the entry's kind; otherwise it inflates a fresh layout. Quantity edits reach the
 * entry through a per-row text watcher, and focusedPosition marks which row's quantity field
 * regains focus when rows are rebound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	
	private BaseActivity activity;
	
	/**
	 * The constructor stores the caller's list itself, so the adapter and the caller share one
	 * list.
	 */
	private ArrayList items = new ArrayList();
	
	/**
	 * -1 means no quantity field should hold focus; any other value is the position whose field
	 * requests focus when it is bound.
	 */
	int focusedPosition = -1;
	
	final WeShopOrderCartView cartView;

	public OrderCartAdapter(final WeShopOrderCartView cartView, final ArrayList items, final BaseActivity activity) {
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(final int n)
	{
		return this.items.get(n);
	}

	public long getItemId(final int n)
	{
		return n;
	}

	/**
	 * The holder stored as the view's tag tells which kind a recycled view is, so the tag must
	 * always be set on a newly inflated view.
	 */
	public View getView(final int position, View view, final ViewGroup viewGroup) {
		OrderCartViewHolder tag;
		if (view == null) {
			// The adapter is never equal to a String, so only title != null decides the branch
			// here and again at the binding step.
			if (((CartEntry)this.items.get(position)).title != null && !this.equals(((CartEntry)this.items.get(position)).title)) {
				tag = new OrderCartViewHolder(this.cartView);
				view = this.inflater.inflate(R.layout.order_cart_item, (ViewGroup)null);
				tag.titleView = (TextView)view.findViewById(R.id.cart_item_title);
				tag.priceView = (TextView)view.findViewById(R.id.cart_item_price);
				tag.quantityInput = (EditText)view.findViewById(R.id.cart_item_quantity);
			}
			else {
				tag = new OrderCartViewHolder(this.cartView);
				view = this.inflater.inflate(R.layout.order_cart_item_detail, (ViewGroup)null);
				tag.skuView = (TextView)view.findViewById(R.id.cart_item_sku);
				tag.countView = (TextView)view.findViewById(R.id.order_count);
				tag.attrView = (TextView)view.findViewById(R.id.order_attr);
				tag.stockView = (TextView)view.findViewById(R.id.cart_item_stock);
				view.findViewById(R.id.cart_item_minus);
				view.findViewById(R.id.cart_item_plus);
				tag.hintView = (TextView)view.findViewById(R.id.cart_item_hint);
				tag.noteView = (TextView)view.findViewById(R.id.cart_item_note);
				tag.tagsLayout = (LinearLayout)view.findViewById(R.id.cart_item_tags);
			}
			view.setTag((Object)tag);
		}
		else {
			// A recycled view is kept only if its holder has the field of the needed kind:
			// titleView for a header, skuView for a detail. Otherwise a new layout of the right
			// kind replaces it.
			tag = (OrderCartViewHolder)view.getTag();
			if (((CartEntry)this.items.get(position)).title != null && tag.titleView == null) {
				tag = new OrderCartViewHolder(this.cartView);
				view = this.inflater.inflate(R.layout.order_cart_item, (ViewGroup)null);
				tag.titleView = (TextView)view.findViewById(R.id.cart_item_title);
				tag.priceView = (TextView)view.findViewById(R.id.cart_item_price);
				tag.quantityInput = (EditText)view.findViewById(R.id.cart_item_quantity);
				view.setTag((Object)tag);
			}
			else if (((CartEntry)this.items.get(position)).title == null && tag.skuView == null) {
				tag = new OrderCartViewHolder(this.cartView);
				view = this.inflater.inflate(R.layout.order_cart_item_detail, (ViewGroup)null);
				tag.skuView = (TextView)view.findViewById(R.id.cart_item_sku);
				tag.countView = (TextView)view.findViewById(R.id.order_count);
				tag.attrView = (TextView)view.findViewById(R.id.order_attr);
				tag.stockView = (TextView)view.findViewById(R.id.cart_item_stock);
				view.findViewById(R.id.cart_item_minus);
				view.findViewById(R.id.cart_item_plus);
				tag.hintView = (TextView)view.findViewById(R.id.cart_item_hint);
				tag.noteView = (TextView)view.findViewById(R.id.cart_item_note);
				tag.tagsLayout = (LinearLayout)view.findViewById(R.id.cart_item_tags);
				view.setTag((Object)tag);
			}
		}
		final CartEntry listItem = (CartEntry)this.items.get(position);
		if (((CartEntry)this.items.get(position)).title != null && !this.equals(((CartEntry)this.items.get(position)).title)) {
			tag.titleView.setText((CharSequence)listItem.title);
			// The cart view's currency symbol comes first, then the price to two decimals; for
			// example, 12.5 prints as 12.50 after the symbol.
			tag.priceView.setText((CharSequence)(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", Double.valueOf(listItem.price))));
			// The watcher of the entry that the row showed before is removed, so a recycled field
			// writes to this entry alone.
			tag.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
			tag.quantityInput.removeTextChangedListener(tag.quantityWatcher);
			tag.quantityWatcher = new QuantityTextWatcher(this, listItem);
			tag.quantityInput.addTextChangedListener(tag.quantityWatcher);
			// Focus is cleared so a recycled field does not keep focus from another row. It is
			// then requested only at the position stored in focusedPosition.
			tag.quantityInput.clearFocus();
			if (this.focusedPosition != -1 && this.focusedPosition == position) {
				tag.quantityInput.requestFocus();
			}
		}
		else {
			tag.skuView.setText((CharSequence)listItem.sku);
			// The count is followed by the unit string and two spaces; for example, 3 becomes "3"
			// plus the unit.
			tag.countView.setText((CharSequence)(listItem.count + this.activity.getResources().getString(R.string.quantity_unit) + "  "));
			tag.attrView.setText((CharSequence)listItem.attribute);
			tag.stockView.setText(listItem.stock.toDisplayString());
			if (listItem.hasTags) {
				tag.tagsLayout.setVisibility(View.VISIBLE);
				// Tags come from the cart view's tagGroups map, keyed by the entry's tagGroupId
				// boxed as an Integer.
				this.cartView.fillTags((List)this.cartView.tagGroups.get(Integer.valueOf(listItem.tagGroupId)), tag.tagsLayout);
			}
			else {
				tag.tagsLayout.setVisibility(View.GONE);
			}
			// A noteType or hintType of 0 hides that line, and any other value shows the entry's
			// text. The visibility is reset on every bind, so recycled rows don't keep the old
			// state.
			if (listItem.noteType == 0) {
				tag.noteView.setVisibility(View.GONE);
			}
			else {
				tag.noteView.setVisibility(View.VISIBLE);
				tag.noteView.setText((CharSequence)listItem.note);
			}
			if (listItem.hintType == 0) {
				tag.hintView.setVisibility(View.GONE);
			}
			else {
				tag.hintView.setVisibility(View.VISIBLE);
				tag.hintView.setText((CharSequence)listItem.hint);
			}
		}
		return view;
	}
}
