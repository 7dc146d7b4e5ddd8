/*
 * Starts checkout when tapped. If the cart has a receiver, it shows the loading dialog and posts
 * CheckoutRunnable to the view's handler. If it has none, it shows a fixed prompt message instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
   final WeShopOrderCartView cartView;
  
   public CheckoutClickListener(WeShopOrderCartView cartView) {
      this.cartView = cartView;
   }

   public final void onClick(View view) {
      if(WeShopOrderCartView.getCart(this.cartView).receiver != null) {
         WeShopOrderCartView.getLoadingDialog(this.cartView).show();
         WeShopOrderCartView.getHandler(this.cartView).post(new CheckoutRunnable(this));
      } else {
         WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
      }
   }
}
