/*
 * Lists the entries of one order detail. An entry with goods becomes a product row showing image,
 * label, name, spec, price, quantity and up to two action buttons. Any other entry becomes a
 * summary row showing the order's receiver and remark. Each action button and the row itself get a
 * click listener built around the entry. The activity's image loader fills the picture from a URL
 * built by ApiClient.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter
{
	BaseActivity activity;

	private LayoutInflater inflater;

	/**
	 * Source of every row; summary rows read its receiver and remark, which must be non-null.
	 */
	private OrderDetail order;

	public OrderDetailAdapter(WeShopOrderDetailPage weShopOrderDetailPage, final BaseActivity activity, final OrderDetail order) {
		this.activity = activity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.order = order;
	}

	public final int getCount() {
		return this.order.entries.size();
	}

	public final Object getItem(final int position) {
		return this.order.entries.get(position);
	}

	public final long getItemId(final int position) {
		return position;
	}

	/**
	 * A null entry leaves the passed view as it was and returns it.
	 */
	public final View getView(final int position, View view, final ViewGroup viewGroup) {
		final OrderEntry entry = this.order.entries.get(position);
		if (entry != null) {
			if (entry.goods != null) {
				final OrderGoodsHolder tag;
				// A view is reused only when it already carries a holder tag; otherwise the
				// product layout is inflated.
				if (view == null || view.getTag() == null) {
					tag = new OrderGoodsHolder(this);
					view = this.inflater.inflate(R.layout.order_detail_item, null);
					tag.imageView = (ImageView)view.findViewById(R.id.order_image);
					tag.labelView = (TextView)view.findViewById(R.id.order_label);
					tag.nameView = (TextView)view.findViewById(R.id.order_detail);
					tag.specView = (TextView)view.findViewById(R.id.order_spec);
					tag.priceView = (TextView)view.findViewById(R.id.order_price);
					tag.quantityView = (TextView)view.findViewById(R.id.order_count);
					tag.firstActionView = (TextView)view.findViewById(R.id.order_first_action);
					tag.secondActionView = (TextView)view.findViewById(R.id.order_second_action);
				}
				else {
					tag = (OrderGoodsHolder)view.getTag();
				}
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, entry.imagePath, 0), tag.imageView, 0, 0, null, 0);
				// A null or empty label hides the label view, so a recycled row doesn't show an
				// old label.
				if (entry.label == null || entry.label.equals("")) {
					tag.labelView.setVisibility(View.GONE);
				}
				else {
					tag.labelView.setVisibility(View.VISIBLE);
					tag.labelView.setText(entry.label);
				}
				tag.nameView.setText(entry.name);
				tag.specView.setText(entry.spec);
				tag.priceView.setText(entry.price.format());
				// The prefix resource is followed by the count; for example, a quantity of 2 shows
				// the prefix then 2.
				tag.quantityView.setText(this.activity.getString(R.string.order_quantity_prefix) + entry.quantity);
				if (entry.actions != null) {
					// Each button shows only when the list reaches that index and the action there
					// is non-null. For example, a single action shows the first button and hides
					// the second.
					if (entry.actions.size() > 0 && entry.actions.get(0) != null) {
						tag.firstActionView.setVisibility(View.VISIBLE);
						tag.firstActionView.setText(entry.actions.get(0).title);
						// Action types 244 and 245 use the alternate background and a resource
						// text colour; all other types use white text.
						if (entry.actions.get(0).actionType != ActionHelper.TYPE_LOGISTIC && entry.actions.get(0).actionType != ActionHelper.TYPE_EVALUATION) {
							tag.firstActionView.setBackgroundResource(R.drawable.order_action_bg);
							tag.firstActionView.setTextColor(Color.WHITE);
						}
						else {
							tag.firstActionView.setBackgroundResource(R.drawable.order_action_alt_bg);
							tag.firstActionView.setTextColor(this.activity.getResources().getColor(R.color.text_secondary));
						}
						// A new listener bound to this entry replaces any listener from an earlier
						// bind of the same view.
						tag.firstActionView.setOnClickListener(new FirstActionClickListener(this, entry));
					}
					else {
						tag.firstActionView.setVisibility(View.GONE);
					}
					if (entry.actions.size() > 1 && entry.actions.get(1) != null) {
						tag.secondActionView.setVisibility(View.VISIBLE);
						tag.secondActionView.setText(entry.actions.get(1).title);
						if (entry.actions.get(1).actionType != ActionHelper.TYPE_LOGISTIC && entry.actions.get(1).actionType != ActionHelper.TYPE_EVALUATION) {
							tag.secondActionView.setBackgroundResource(R.drawable.order_action_bg);
							tag.secondActionView.setTextColor(Color.WHITE);
						}
						else {
							tag.secondActionView.setBackgroundResource(R.drawable.order_action_alt_bg);
							tag.secondActionView.setTextColor(this.activity.getResources().getColor(R.color.text_secondary));
						}
						tag.secondActionView.setOnClickListener(new SecondActionClickListener(this, entry));
					}
					else {
						tag.secondActionView.setVisibility(View.GONE);
					}
				}
				else {
					// A null actions list hides both buttons.
					tag.firstActionView.setVisibility(View.GONE);
					tag.secondActionView.setVisibility(View.GONE);
				}
				// Taps on the row itself, outside the buttons, are handled per entry.
				view.setOnClickListener(new OrderEntryClickListener(this, entry));
			}
			else {
				final OrderSummaryHolder tag2;
				// Summary rows use their own layout and holder, filled from the order rather than
				// the entry.
				if (view == null || view.getTag() == null) {
					tag2 = new OrderSummaryHolder(this);
					view = this.inflater.inflate(R.layout.order_detail_summary, null);
					tag2.receiverNameView = (TextView)view.findViewById(R.id.order_receiver_name);
					tag2.receiverPhoneView = (TextView)view.findViewById(R.id.order_receiver_phone);
					tag2.receiverAddressView = (TextView)view.findViewById(R.id.order_receiver_address);
					tag2.remarkTitleView = (TextView)view.findViewById(R.id.order_remark_title);
					tag2.remarkContentView = (TextView)view.findViewById(R.id.order_remark_content);
				}
				else {
					tag2 = (OrderSummaryHolder)view.getTag();
				}
				tag2.receiverNameView.setText(this.order.receiver.name);
				tag2.receiverPhoneView.setText(this.order.receiver.phone);
				tag2.receiverAddressView.setText(this.order.receiver.address);
				tag2.remarkTitleView.setText(this.order.remark.title);
				tag2.remarkContentView.setText(this.order.remark.content);
			}
		}
		return view;
	}
}
