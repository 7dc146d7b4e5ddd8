/*
 * Receives the result of the receiver screens opened with request code 60234 and writes the chosen
 * receiver into the cart view. It shows the name and phone rows, hides the placeholder, and fills
 * in the label, name, address and phone. It then stores the receiver id, and when that id differs
 * from the stored slot it starts ShippingFeeFetcher on a new thread to recompute shipping.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultListener {
   final WeShopOrderCartView cartView;
   final OrderCartAdapter adapter;
  
   public AddressResultListener(WeShopOrderCartView cartView, OrderCartAdapter adapter) {
      this.cartView = cartView;
      this.adapter = adapter;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only result codes 10002 and 10003 are read as carrying a receiver; any other code leaves
      // the view unchanged.
      if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
         ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
         if(receiverInfo != null) {
            WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getReceiverPhoneView(this.cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getPlaceholderView(this.cartView).setVisibility(View.GONE);
            String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.receiver_address_label);
            // The short address is preferred and the full address is the fallback; if both are
            // empty, the name row keeps its previous text.
            if(!receiverInfo.address.equals("")) {
               WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiverInfo.receiverName + "  " + receiverInfo.address);
            } else if(!receiverInfo.fullAddress.equals("")) {
               WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiverInfo.receiverName + "  " + receiverInfo.fullAddress);
            }

            WeShopOrderCartView.getReceiverPhoneView(this.cartView).setText(receiverInfo.mobileNumber);
            WeShopOrderCartView.setReceiverId(this.cartView, receiverInfo.receiverId);
            // The city-id slot is compared with, and then set to, the receiver id rather than
            // receiverInfo.cityId, so picking the same receiver again skips the shipping refetch.
            if(WeShopOrderCartView.getCityId(this.cartView) != receiverInfo.receiverId) {
               WeShopOrderCartView.setCityId(this.cartView, receiverInfo.receiverId);
               (new Thread(new ShippingFeeFetcher(this, receiverInfo))).start();
            }
         }
      }

   }
}
