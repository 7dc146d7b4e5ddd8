package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one goods row of an order's detail. The adapter argument is not kept.
 */
final class OrderGoodsHolder {
	/**
	 * The fields are set by whoever builds the row; the constructor sets none.
	 */
	ImageView imageView;
	TextView labelView, nameView, specView, priceView, quantityView, firstActionView, secondActionView;

	OrderGoodsHolder(OrderDetailAdapter adapter) {
	}
}
