/*
 * Adds the item and SKU chosen on the detail page to the cart on the thread ExpandClickListener
 * starts. It reads the item id, SKU id and picked count from the page, builds a query-string URL
 * with auth parameters, sends it through HttpClient and parses an AddCartResponse. Results reach
 * the UI thread only as runnables posted to the page's UI handler: one for success, one for a
 * server failure, one for an exception.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopDetailPageView;

final class AddToCartTask implements Runnable {
    /**
     * The posted runnables reach the page through listener.pageView.
     */
    final ExpandClickListener listener;

    AddToCartTask(ExpandClickListener expandClickListener) {
        this.listener = expandClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(listener.pageView);
            long itemId = WeShopDetailPageView.getItemId(listener.pageView);
            long skuId = WeShopDetailPageView.getSkuId(listener.pageView);
            // The picker's maximum is set to the SKU's stock by SkuOptionClickListener, so the
            // count cannot exceed it once a full SKU is chosen.
            int count = WeShopDetailPageView.getCountPicker(listener.pageView).getCount();
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(ServerConfig.getBaseUrl(activity, ""));
            strBuilder.append("/weshop/order/WsShopCartAdd.");
            strBuilder.append(ServerConfig.pageExtension);
            strBuilder.append("?ItemID=");
            strBuilder.append(itemId);
            strBuilder.append("&SkuId=");
            strBuilder.append(skuId);
            strBuilder.append("&Num=");
            strBuilder.append(count);
            strBuilder.append(ServerConfig.getAuthParams(activity));
            // The raw reply is parsed into an AddCartResponse; any exception from building the
            // URL, the request or the parsing goes to the catch below.
            AddCartResponse response = new AddCartResponse(HttpClient.request(activity,
                    strBuilder.toString(), 0, true, false));
            if (response.status.success) {
                // A successful reply with a cart count of zero or less posts nothing, so the user
                // sees no toast and only the dialog closes.
                if (response.cartCount > 0) {
                    WeShopDetailPageView.getUiHandler(listener.pageView).post(
                            new AddToCartSuccessRunnable(this, response));
                }
            } else {
                WeShopDetailPageView.getUiHandler(listener.pageView).post(
                        new AddToCartFailureRunnable(this, response));
            }
            // Reached on both the success and failure paths, after the result runnable is posted.
            WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the dialog is closed and the exception's message is shown through
            // AddToCartErrorRunnable.
            WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
            WeShopDetailPageView.getUiHandler(listener.pageView).post(
                    new AddToCartErrorRunnable(this, e));
        }
    }
}
