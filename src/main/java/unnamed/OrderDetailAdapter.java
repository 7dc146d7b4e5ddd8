package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderDetailPage;

/**
 * Adapter for the order detail. Entries with goods show a goods row; entries without goods show
 * the receiver and remark summary.
 */
public final class OrderDetailAdapter extends BaseAdapter
{
	BaseActivity activity;

	private LayoutInflater inflater;

	private OrderDetail order;

	public OrderDetailAdapter(WeShopOrderDetailPage weShopOrderDetailPage, final BaseActivity activity, final OrderDetail order) {
		this.activity = activity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.order = order;
	}

	public final int getCount() {
		return this.order.entries.size();
	}

	public final Object getItem(final int n) {
		return this.order.entries.get(n);
	}

	public final long getItemId(final int n) {
		return n;
	}

	public final View getView(final int n, View view, final ViewGroup viewGroup) {
		final OrderEntry entry = (OrderEntry)this.order.entries.get(n);
		if (entry != null) {
			if (entry.goods != null) {
				final OrderGoodsHolder tag;
				// A row is reused whenever it has any tag, so a recycled row of the other kind
				// will fail the holder cast. Holders built here are never set as the tag, so rows
				// are re-inflated on every bind.
				if (view == null || view.getTag() == null) {
					tag = new OrderGoodsHolder(this);
					view = this.inflater.inflate(2130903194, (ViewGroup)null);
					tag.imageView = (ImageView)view.findViewById(2131296718);
					tag.labelView = (TextView)view.findViewById(2131296912);
					tag.nameView = (TextView)view.findViewById(2131296873);
					tag.specView = (TextView)view.findViewById(2131296926);
					tag.priceView = (TextView)view.findViewById(2131296720);
					tag.quantityView = (TextView)view.findViewById(2131296874);
					tag.firstActionView = (TextView)view.findViewById(2131296875);
					tag.secondActionView = (TextView)view.findViewById(2131296876);
				}
				else {
					tag = (OrderGoodsHolder)view.getTag();
				}
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, entry.imagePath, 0), tag.imageView, 0, 0, null, 0);
				// A null or empty label hides the label view.
				if (entry.label == null || entry.label.equals("")) {
					tag.labelView.setVisibility(8);
				}
				else {
					tag.labelView.setVisibility(0);
					tag.labelView.setText((CharSequence)entry.label);
				}
				tag.nameView.setText((CharSequence)entry.name);
				tag.specView.setText((CharSequence)entry.spec);
				tag.priceView.setText(entry.price.format());
				tag.quantityView.setText((CharSequence)(this.activity.getString(2131165549) + entry.quantity));
				// At most the first two actions are shown. A missing or null slot hides its
				// button.
				if (entry.actions != null) {
					if (entry.actions.size() > 0 && entry.actions.get(0) != null) {
						tag.firstActionView.setVisibility(0);
						tag.firstActionView.setText((CharSequence)((ActionItem)entry.actions.get(0)).title);
						// Action types 244 and 245 use the alternate background and a resource
						// text colour; all other types use white text, where -1 is 0xFFFFFFFF.
						if (((ActionItem)entry.actions.get(0)).actionType != 244 && ((ActionItem)entry.actions.get(0)).actionType != 245) {
							tag.firstActionView.setBackgroundResource(2130837563);
							tag.firstActionView.setTextColor(-1);
						}
						else {
							tag.firstActionView.setBackgroundResource(2130837547);
							tag.firstActionView.setTextColor(this.activity.getResources().getColor(2131230814));
						}
						tag.firstActionView.setOnClickListener((View.OnClickListener)new FirstActionClickListener(this, entry));
					}
					else {
						tag.firstActionView.setVisibility(8);
					}
					if (entry.actions.size() > 1 && entry.actions.get(1) != null) {
						tag.secondActionView.setVisibility(0);
						tag.secondActionView.setText((CharSequence)((ActionItem)entry.actions.get(1)).title);
						if (((ActionItem)entry.actions.get(1)).actionType != 244 && ((ActionItem)entry.actions.get(1)).actionType != 245) {
							tag.secondActionView.setBackgroundResource(2130837563);
							tag.secondActionView.setTextColor(-1);
						}
						else {
							tag.secondActionView.setBackgroundResource(2130837547);
							tag.secondActionView.setTextColor(this.activity.getResources().getColor(2131230814));
						}
						tag.secondActionView.setOnClickListener((View.OnClickListener)new SecondActionClickListener(this, entry));
					}
					else {
						tag.secondActionView.setVisibility(8);
					}
				}
				else {
					tag.firstActionView.setVisibility(8);
					tag.secondActionView.setVisibility(8);
				}
				view.setOnClickListener((View.OnClickListener)new OrderEntryClickListener(this, entry));
			}
			else {
				final OrderSummaryHolder tag2;
				if (view == null || view.getTag() == null) {
					tag2 = new OrderSummaryHolder(this);
					view = this.inflater.inflate(2130903195, (ViewGroup)null);
					tag2.receiverNameView = (TextView)view.findViewById(2131296927);
					tag2.receiverPhoneView = (TextView)view.findViewById(2131296928);
					tag2.receiverAddressView = (TextView)view.findViewById(2131296929);
					tag2.remarkTitleView = (TextView)view.findViewById(2131296930);
					tag2.remarkContentView = (TextView)view.findViewById(2131296931);
				}
				else {
					tag2 = (OrderSummaryHolder)view.getTag();
				}
				// The order must have a receiver and a remark, or this throws.
				tag2.receiverNameView.setText((CharSequence)this.order.receiver.name);
				tag2.receiverPhoneView.setText((CharSequence)this.order.receiver.phone);
				tag2.receiverAddressView.setText((CharSequence)this.order.receiver.address);
				tag2.remarkTitleView.setText((CharSequence)this.order.remark.title);
				tag2.remarkContentView.setText((CharSequence)this.order.remark.content);
			}
		}
		return view;
	}
}
