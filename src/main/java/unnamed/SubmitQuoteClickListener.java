/*
 * Confirm button for the count dialog: it closes the dialog, then starts QuoteFetchTask on a new
 * thread only when the quantity changed and a positive receiver id is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class SubmitQuoteClickListener implements View.OnClickListener {
    final QuantityPickerListener holder;

    SubmitQuoteClickListener(QuantityPickerListener picker) {
        holder = picker;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getCountDialog(holder.submitView).dismiss();
        // With no receiver chosen yet, or with the quantity unchanged, no quote is requested and
        // the total stays as shown.
        if (!WeShopOrderSubmitView.isQuantityChanged(holder.submitView) || WeShopOrderSubmitView.getReceiverId(holder.submitView) == 0 || WeShopOrderSubmitView.getReceiverId(holder.submitView) <= 0) return;
        new Thread(new QuoteFetchTask(this)).start();
    }
}
