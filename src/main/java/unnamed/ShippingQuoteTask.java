/*
 * Requests an order quote for the newly chosen receiver, using getConfirmedQuantity where
 * QuoteFetchTask uses getQuantity. The result is posted to the handler as a ShippingQuoteApplyTask
 * whether it succeeded or not, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class ShippingQuoteTask implements Runnable {
    final ReceiverInfoResultListener receiverTask;

    ShippingQuoteTask(ReceiverInfoResultListener listener) {
        receiverTask = listener;
    }

    @Override
    public final void run() {
        try {
            QuoteResult quote = ApiClient.getOrderQuote(WeShopOrderSubmitView.getActivity(receiverTask.view), WeShopOrderSubmitView.getBuyItem(receiverTask.view).itemId, WeShopOrderSubmitView.getConfirmedQuantity(receiverTask.view), WeShopOrderSubmitView.getReceiverId(receiverTask.view), WeShopOrderSubmitView.getBuyItem(receiverTask.view).shopId);
            WeShopOrderSubmitView.getHandler(receiverTask.view).post(new ShippingQuoteApplyTask(this, quote));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
