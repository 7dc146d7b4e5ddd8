/*
 * Handles a tap on the cart's address area. It first shows the loading dialog. If the cart has no
 * address, it opens BaseActivity straight into the add-receiver action. Otherwise it starts
 * AddressFetchRunnable on a new thread so the default receiver is loaded first. Both routes use
 * request code 60234, which AddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderCartView;

public final class AddressClickListener implements View.OnClickListener {
   final WeShopOrderCartView cartView;
  
   public AddressClickListener(WeShopOrderCartView cartView) {
      this.cartView = cartView;
   }

   public final void onClick(View view) {
      WeShopOrderCartView.getLoadingDialog(this.cartView).show();
      // On this branch the dialog is dismissed right away; on the other branch
      // AddressFetchRunnable dismisses it when it finishes or fails.
      if(!WeShopOrderCartView.getCart(this.cartView).hasAddress) {
         Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
         intent.putExtra("IsModify", false);
         intent.putExtra("IsFirst", true);
         ActionItem action = new ActionItem();
         action.actionType = ActionHelper.TYPE_RECEIVER_ADD;
         intent.putExtra("ActionItem", action);
         WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
         WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
      } else {
         (new Thread(new AddressFetchRunnable(this))).start();
      }
   }
}
