/*
 * Posted by SubmitOrderRunnable when the submit response reports failure; on the UI thread it
 * shows the response's message through the cart view's showMessage.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderCartView;

final class SubmitOrderResultRunnable implements Runnable {
   private SubmitOrderRunnable owner;
   private SubmitResponse result;

   SubmitOrderResultRunnable(SubmitOrderRunnable owner, SubmitResponse result) {
      this.owner = owner;
      this.result = result;
   }

   public final void run() {
      WeShopOrderCartView.showMessage(this.owner.parent.listener.cartView, WeShopOrderCartView.getActivity(this.owner.parent.listener.cartView), this.result.result.message);
   }
}
