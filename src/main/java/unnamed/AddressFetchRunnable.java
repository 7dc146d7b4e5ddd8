/*
 * Runs on a worker thread after an address tap. It loads the default receiver through ApiClient,
 * then opens BaseActivity in receiver-select mode with that receiver attached, under request code
 * 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderCartView;

final class AddressFetchRunnable implements Runnable {
   private AddressClickListener owner;

   AddressFetchRunnable(AddressClickListener owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         // If this call throws, no screen is opened; the catch only logs the exception and closes
         // the loading dialog that AddressClickListener showed.
         DefaultReceiverInfo receiverInfo = ApiClient.getDefaultReceiverInfo(WeShopOrderCartView.getActivity(this.owner.cartView));
         Intent intent = new Intent(WeShopOrderCartView.getActivity(this.owner.cartView), BaseActivity.class);
         ActionItem action = new ActionItem();
         action.actionType = ActionHelper.TYPE_RECEIVER_SELECT;
         intent.putExtra("ReceiverInfo", receiverInfo);
         intent.putExtra("ActionItem", action);
         WeShopOrderCartView.getActivity(this.owner.cartView).startActivityForResult(intent, 60234);
         WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
      } catch (Exception e) {
         e.printStackTrace();
         WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
      }
   }
}
