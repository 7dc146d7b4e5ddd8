/*
 * Asks the API for an order quote with the buy item's itemId and shopId and the view's current
 * quantity and receiver id. The result is posted to the handler as a QuoteApplyTask whether it
 * succeeded or not; an exception is only printed, so no message is shown.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class QuoteFetchTask implements Runnable {
    final SubmitQuoteClickListener clickListener;

    QuoteFetchTask(SubmitQuoteClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            QuoteResult quote = ApiClient.getOrderQuote(WeShopOrderSubmitView.getActivity(clickListener.holder.submitView), WeShopOrderSubmitView.getBuyItem(clickListener.holder.submitView).itemId, WeShopOrderSubmitView.getQuantity(clickListener.holder.submitView), WeShopOrderSubmitView.getReceiverId(clickListener.holder.submitView), WeShopOrderSubmitView.getBuyItem(clickListener.holder.submitView).shopId);
            WeShopOrderSubmitView.getHandler(clickListener.holder.submitView).post(new QuoteApplyTask(this, quote));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
