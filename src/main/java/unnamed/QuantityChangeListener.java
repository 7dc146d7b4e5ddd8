/*
 * Receives a picked quantity for the order-submit view and stores it. It sets the quantity-changed
 * flag only when the quantity differs from the stored one, and SubmitQuoteClickListener checks
 * that flag before asking for a new quote.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements QuantityListener {
    private QuantityPickerListener holder;

    QuantityChangeListener(QuantityPickerListener picker) {
        holder = picker;
    }

    @Override
    public final void onQuantityChanged(int quantity) {
        if (quantity != WeShopOrderSubmitView.getQuantity(holder.submitView)) {
            WeShopOrderSubmitView.setQuantityChanged(holder.submitView, true);
        }
        WeShopOrderSubmitView.setQuantity(holder.submitView, quantity);
        // A quantity above the item's maxCount is still stored; only a short toast warns about it.
        if (quantity > WeShopOrderSubmitView.getBuyItem(holder.submitView).maxCount) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(holder.submitView), WeShopOrderSubmitView.getActivity(holder.submitView).getString(R.string.weshop_quantity_exceed), Toast.LENGTH_SHORT).show();
        }
    }
}
