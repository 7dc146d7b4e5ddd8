/*
 * Fetches one page of orders for the activity's user id, 20 per page at the view's current page
 * number, and stores the result on the view. If the result reports failure or the call throws, it
 * clears the loading flag and posts a message runnable to the handler. A successful result goes to
 * onLoadSuccess.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMyOrderView;

public final class OrderLoader implements Runnable {
   final WeShopMyOrderView orderView;
  
   public OrderLoader(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   public final void run() {
      // Set before the request; both failure paths below clear it again.
      WeShopMyOrderView.setLoading(this.orderView, true);

      try {
         WeShopMyOrderView.setResult(this.orderView, ApiClient.fetchOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).userInfo.userId, 20, WeShopMyOrderView.getPageNumber(this.orderView)));
         if(!WeShopMyOrderView.getResult(this.orderView).result.success) {
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadSuccessRunnable(this));
         } else {
            WeShopMyOrderView.onLoadSuccess(this.orderView);
         }
      } catch (Exception e) {
         e.printStackTrace();
         WeShopMyOrderView.setLoading(this.orderView, false);
         WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadErrorRunnable(this, e));
      }
   }
}
