/*
 * Posted by OrderLoader when fetching orders throws; on the UI thread it shows the exception's
 * message through the order view's showMessage.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
   private Exception error;
   private OrderLoader owner;

   OrderLoadErrorRunnable(OrderLoader owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      WeShopMyOrderView.showMessage(this.owner.orderView, WeShopMyOrderView.getActivity(this.owner.orderView), this.error.getMessage());
   }
}
