package unnamed;

import android.widget.TextView;

/**
 * The views of the receiver and remark row of an order's detail. The adapter argument is not kept.
 */
final class OrderSummaryHolder {
	/**
	 * Set after creation; the constructor fills no view.
	 */
	TextView receiverNameView, receiverPhoneView, receiverAddressView, remarkTitleView, remarkContentView;

	OrderSummaryHolder(OrderDetailAdapter adapter) {
	}
}
