/*
 * Shows the management screen's receivers, reading the view's receiver list on every call so the
 * rows follow whatever that list holds. Rows are inflated once and reused through a
 * ReceiverViewHolder tag. Each bind fills in the address and name, toggles the default badge, and
 * attaches select and edit listeners that carry the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class ReceiverListAdapter extends BaseAdapter {

	final WeShopReceiverAddressMgtView view;
	
	BaseActivity activity;

	private LayoutInflater inflater;

	public ReceiverListAdapter(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView,
			BaseActivity baseActivity) {
		super();
		this.view = weShopReceiverAddressMgtView;
		this.activity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
	}

	@Override
	public final int getCount() {
		// This assumes the view already holds a receiver list with a receivers collection.
		return view.getReceiverList(view).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return view.getReceiverList(view).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReceiverViewHolder receiverViewHolder = null;
		// A recycled view's tag is cast straight to ReceiverViewHolder, so every row given to this
		// list must come from this method.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.weshop_receiver_address_item,
					null);
			receiverViewHolder = new ReceiverViewHolder(view);
			receiverViewHolder.selectView = (TextView) convertView.findViewById(R.id.lv_address_item_select);
			receiverViewHolder.editView = (TextView) convertView.findViewById(R.id.lv_address_item_edit);
			receiverViewHolder.addressView = (TextView) convertView.findViewById(R.id.lv_address_item_address);
			receiverViewHolder.nameView = (TextView) convertView.findViewById(R.id.lv_address_item_name);
			receiverViewHolder.defaultView = (TextView) convertView.findViewById(R.id.lv_address_item_is_default);
			convertView.setTag(receiverViewHolder);
		} else {
			receiverViewHolder = (ReceiverViewHolder) convertView.getTag();
		}
		ReceiverInfo receiverInfo = view.getReceiverList(view).receivers
				.get(position);
		// Visibility is set in both branches because a recycled row may still show the badge from
		// its previous receiver.
		if (receiverInfo.isDefault) {
			receiverViewHolder.defaultView.setVisibility(View.VISIBLE);
		} else {
			receiverViewHolder.defaultView.setVisibility(View.GONE);
		}
		receiverViewHolder.addressView.setText(receiverInfo.fullAddress);
		receiverViewHolder.nameView.setText(receiverInfo.receiverName);
		// New listeners are made on every bind, so a recycled row acts on its current position
		// rather than the one it was first built for.
		receiverViewHolder.selectView.setOnClickListener(new ReceiverSelectClickListener(this, position));
		receiverViewHolder.editView.setOnClickListener(new ReceiverEditClickListener(this, position));
		return convertView;
	}
}
