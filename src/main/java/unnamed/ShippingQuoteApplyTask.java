/*
 * Applies a quote fetched after a receiver change, posted by ShippingQuoteTask. Rather than
 * rebuild the total, it adjusts the current one: the stored shipping fee is swapped for the quoted
 * fee and the stored discount for the quoted discount, and the total label is rewritten after each
 * swap. A shipping or coupon part that is absent or empty keeps its stored value, and a refusal
 * shows the status message.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class ShippingQuoteApplyTask implements Runnable {
    private ShippingQuoteTask fetchTask;
    private QuoteResult quote;

    ShippingQuoteApplyTask(ShippingQuoteTask task, QuoteResult result) {
        fetchTask = task;
        quote = result;
    }

    @Override
    public final void run() {
        if (quote.status.success) {
            WeShopOrderSubmitView.setQuote(fetchTask.receiverTask.view, quote);
            // the old amount leaves the total before the new one is added
            if (quote.shipping.count > 0 && quote.shipping.fee != null && quote.shipping.fee.amount != null  && !quote.shipping.fee.amount.equals("")) {
                // e.g. a total of 28.0 with an old fee of 8.0 and a new fee of 10.0 drops to 20.0,
                // then rises to 30.0.
                WeShopOrderSubmitView.subtractFromTotal(fetchTask.receiverTask.view, WeShopOrderSubmitView.getShippingFee(fetchTask.receiverTask.view));
                WeShopOrderSubmitView.setShippingFee(fetchTask.receiverTask.view, Double.parseDouble(quote.shipping.fee.amount));
                WeShopOrderSubmitView.addToTotal(fetchTask.receiverTask.view, WeShopOrderSubmitView.getShippingFee(fetchTask.receiverTask.view));
                WeShopOrderSubmitView.getTotalText(fetchTask.receiverTask.view).setText(WeShopOrderSubmitView.getCurrencySymbol(fetchTask.receiverTask.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(fetchTask.receiverTask.view)));
            }

            // The discount is swapped the other way round: the old one is given back to the total
            // and the new one taken off it.
            if (quote.coupon != null && quote.coupon.discount != null && !quote.coupon.discount.amount.equals("")) {
                // e.g. a total of 30.0 with an old discount of 5.0 and a new one of 3.0 rises to
                // 35.0, then drops to 32.0.
                WeShopOrderSubmitView.addToTotal(fetchTask.receiverTask.view, WeShopOrderSubmitView.getDiscount(fetchTask.receiverTask.view));
                WeShopOrderSubmitView.setDiscount(fetchTask.receiverTask.view, Double.parseDouble(quote.coupon.discount.amount));
                WeShopOrderSubmitView.subtractFromTotal(fetchTask.receiverTask.view, WeShopOrderSubmitView.getDiscount(fetchTask.receiverTask.view));
                WeShopOrderSubmitView.getTotalText(fetchTask.receiverTask.view).setText(WeShopOrderSubmitView.getCurrencySymbol(fetchTask.receiverTask.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(fetchTask.receiverTask.view)));
            }
        } else {
            WeShopOrderSubmitView.showMessage(fetchTask.receiverTask.view, WeShopOrderSubmitView.getActivity(fetchTask.receiverTask.view), quote.status.message);
        }
    }
}
