/*
 * Posted by OrderLoader when the order result reports failure; on the UI thread it shows the
 * result's server message through showMessage.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMyOrderView;

final class OrderLoadSuccessRunnable implements Runnable {
   private OrderLoader owner;

   OrderLoadSuccessRunnable(OrderLoader owner) {
      this.owner = owner;
   }

   public final void run() {
      WeShopMyOrderView.showMessage(this.owner.orderView, WeShopMyOrderView.getActivity(this.owner.orderView), WeShopMyOrderView.getResult(this.owner.orderView).result.message);
   }
}
