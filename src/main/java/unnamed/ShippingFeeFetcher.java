/*
 * Recomputes shipping for the cart after the receiver changes. On a worker thread it builds a
 * WsOrderCartYunfeiCalculator request from the cart id, the chosen receiver's city id, the stored
 * receiver id and the auth parameters. It sends the request with HttpClient and posts the parsed
 * ShippingFeeResponse to ShippingFeeUpdater on the cart view's handler.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderCartView;

final class ShippingFeeFetcher implements Runnable {
   final AddressResultListener owner;
   private ReceiverInfo receiverInfo;

   ShippingFeeFetcher(AddressResultListener owner, ReceiverInfo receiverInfo) {
      this.owner = owner;
      this.receiverInfo = receiverInfo;
   }

   public final void run() {
      try {
         BaseActivity activity = WeShopOrderCartView.getActivity(this.owner.cartView);
         String cartId = WeShopOrderCartView.getCartId(this.owner.cartView);
         int cityId = this.receiverInfo.cityId;
         long receiverId = WeShopOrderCartView.getReceiverId(this.owner.cartView);
         String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.pageExtension + "?&cartId=" + cartId
               + "&cityId=" + cityId + "&receiverId=" + receiverId + ServerConfig.getAuthParams(activity);
         ShippingFeeResponse response = new ShippingFeeResponse(HttpClient.request(activity, url, 0, true, false));
         WeShopOrderCartView.getHandler(this.owner.cartView).post(new ShippingFeeUpdater(this, response));
      } catch (Exception e) {
         // When the request fails, nothing is posted, so the cart keeps its previous shipping
         // lines and total.
         e.printStackTrace();
      }

   }
}
