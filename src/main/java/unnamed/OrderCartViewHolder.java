/*
 * Caches the widgets of either cart row kind. Header rows fill titleView, priceView and
 * quantityInput, and detail rows fill the rest.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class OrderCartViewHolder
{
	TextView titleView;
	
	TextView priceView;
	
	EditText quantityInput;

	/**
	 * Kept so the old watcher can be removed before a recycled row gets its new one.
	 */
	QuantityTextWatcher quantityWatcher;
	
	TextView skuView;
	
	TextView countView;
	
	TextView attrView;
	
	TextView stockView;
	
	TextView hintView;
	
	TextView noteView;
	
	LinearLayout tagsLayout;

	OrderCartViewHolder(final WeShopOrderCartView weShopOrderCartView) {}
}
