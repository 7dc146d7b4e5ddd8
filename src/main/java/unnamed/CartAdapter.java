/*
 * Lists the cart's rows and wires each goods line's buttons to WeShopCartView, which changes
 * counts and opens items. The constructor computes the cart total once, from the rows as given.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopCartView;

/**
 * The cart's rows: a seller's name, then its goods lines with their picture, spec, price and
 * count, the buttons that change the count, and the one that takes the line out after asking.
 * Built over the lines, it shows their sum in the cart's total.
 */
public final class CartAdapter extends BaseAdapter {
	private final WeShopCartView cartView;
	private final BaseActivity activity;
	private final ArrayList items;

	public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		// Header rows (groupId not 0) are skipped, so only goods lines count. For example, amounts
		// "12.50" × 2 and "3" × 1 give 28.0, shown as "28.00". An amount that is not a number
		// makes parseDouble throw, and the adapter is then not built.
		double total = 0;
		for (Object item : items) {
			if (((CartItem) item).groupId == 0) {
				total += Double.parseDouble(((CartItem) item).price.amount) * ((CartItem) item).count;
			}
		}
		WeShopCartView.getTotalText(cartView).setText(String.format("%.2f", total));
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CartItem item = (CartItem) items.get(position);
		// A header row is a bare TextView holding the seller's title, with no buttons.
		if (item.groupId != 0) {
			TextView header = new TextView(activity);
			header.setText(item.title);
			return header;
		}
		// Every call inflates a fresh row and never reuses convertView, so the listeners below
		// always capture this row's item.
		View row = LayoutInflater.from(activity).inflate(R.layout.cart_item, parent, false);
		// The picture URL is built for size 96 and loaded into the row's image view, with the
		// activity's default image as the placeholder.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.image, 96), (ImageView) row.findViewById(R.id.cart_item_image),
				activity.defaultImage, 96, 96, null, 0);
		((TextView) row.findViewById(R.id.cart_item_title)).setText(item.title);
		((TextView) row.findViewById(R.id.cart_item_spec)).setText(item.spec);
		((TextView) row.findViewById(R.id.cart_item_price)).setText(item.price.toDisplayString());
		((TextView) row.findViewById(R.id.cart_item_count)).setText(String.valueOf(item.count));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeShopCartView.openItem(cartView, item);
			}
		});
		// At count 1 minus is disabled, so this button never sends a count of 0. Removing a line
		// happens only through the confirmed remove dialog below.
		row.findViewById(R.id.cart_item_minus).setEnabled(item.count > 1);
		row.findViewById(R.id.cart_item_minus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeShopCartView.changeCount(cartView, item, item.count - 1);
			}
		});
		row.findViewById(R.id.cart_item_plus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeShopCartView.changeCount(cartView, item, item.count + 1);
			}
		});
		row.findViewById(R.id.cart_item_remove).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new AlertDialog.Builder(activity)
						.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert).setMessage(R.string.cart_remove_confirm)
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// A count of 0 passed to changeCount is how a line is removed from
								// the cart.
								WeShopCartView.changeCount(cartView, item, 0);
							}
						})
						.setNegativeButton(R.string.cancel, new DismissClickListener4(cartView)).show();
			}
		});
		return row;
	}
}
