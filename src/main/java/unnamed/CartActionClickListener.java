/*
 * Click handler that runs the cart's addressAction through ActionHelper.runAction from the cart
 * view's activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {
   private WeShopOrderCartView cartView;
  
   public CartActionClickListener(WeShopOrderCartView cartView) {
      this.cartView = cartView;
   }

   public final void onClick(View view) {
      ActionHelper.runAction(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCart(this.cartView).addressAction, null);
   }
}
