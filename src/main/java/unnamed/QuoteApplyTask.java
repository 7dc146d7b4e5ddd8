/*
 * Applies an order quote fetched by QuoteFetchTask to the order-submit view on its handler thread.
 * On success it stores the quote, shipping fee and discount, and when the quantity flag is set it
 * recomputes the total from scratch and refreshes the total and quantity labels. On refusal it
 * shows the status message and leaves the stored values as they were.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class QuoteApplyTask implements Runnable {
    private QuoteFetchTask fetchTask;
    private QuoteResult result;

    QuoteApplyTask(QuoteFetchTask fetch, QuoteResult quote) {
        fetchTask = fetch;
        result = quote;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            WeShopOrderSubmitView.setQuote(fetchTask.clickListener.holder.submitView, result);
            // The fee counts only when the shipping count is positive and the amount is a
            // non-empty string; every other case stores 0.0.
            if (result.shipping.count > 0 && result.shipping.fee != null && result.shipping.fee.amount != null && !result.shipping.fee.amount.equals("")) {
                WeShopOrderSubmitView.setShippingFee(fetchTask.clickListener.holder.submitView, Double.parseDouble(result.shipping.fee.amount));
            } else {
                WeShopOrderSubmitView.setShippingFee(fetchTask.clickListener.holder.submitView, 0.0);
            }
            // A missing coupon or discount stores 0.0, so an earlier discount does not carry into
            // the total.
            if (result.coupon != null && result.coupon.discount != null && !result.coupon.discount.amount.equals("")) {
                WeShopOrderSubmitView.setDiscount(fetchTask.clickListener.holder.submitView, Double.parseDouble(result.coupon.discount.amount));
            } else {
                WeShopOrderSubmitView.setDiscount(fetchTask.clickListener.holder.submitView, 0.0);
            }

            // Clearing the flag means a second confirm without a new quantity returns early in
            // SubmitQuoteClickListener and fetches nothing.
            if (WeShopOrderSubmitView.isQuantityChanged(fetchTask.clickListener.holder.submitView)) {
                WeShopOrderSubmitView.setQuantityChanged(fetchTask.clickListener.holder.submitView, false);
                // Total is price times quantity minus discount plus shipping; e.g. price "12.50",
                // quantity 2, discount 5.0 and fee 8.0 give 25.0 - 5.0 + 8.0 = 28.0, shown as the
                // currency symbol followed by 28.00.
                WeShopOrderSubmitView.setTotalPrice(fetchTask.clickListener.holder.submitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(fetchTask.clickListener.holder.submitView).price.amount) * WeShopOrderSubmitView.getQuantity(fetchTask.clickListener.holder.submitView) - WeShopOrderSubmitView.getDiscount(fetchTask.clickListener.holder.submitView) + WeShopOrderSubmitView.getShippingFee(fetchTask.clickListener.holder.submitView));
                WeShopOrderSubmitView.getTotalText(fetchTask.clickListener.holder.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(fetchTask.clickListener.holder.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(fetchTask.clickListener.holder.submitView)));
                WeShopOrderSubmitView.getBuyItem(fetchTask.clickListener.holder.submitView).buyCount = WeShopOrderSubmitView.getQuantity(fetchTask.clickListener.holder.submitView);
                WeShopOrderSubmitView.getQuantityText(fetchTask.clickListener.holder.submitView).setText(WeShopOrderSubmitView.getQuantity(fetchTask.clickListener.holder.submitView) + "");
            }
        } else {
            WeShopOrderSubmitView.showMessage(fetchTask.clickListener.holder.submitView, WeShopOrderSubmitView.getActivity(fetchTask.clickListener.holder.submitView), result.status.message);
        }
    }
}
