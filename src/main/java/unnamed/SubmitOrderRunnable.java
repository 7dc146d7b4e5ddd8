/*
 * Submits the cart as an order. It first appends an encoded sellerComment parameter for each draft
 * with a non-empty comment. It then builds the WsOrderCartSubmit URL from the cart id, remark,
 * extra info, receiver id, order identity and auth parameters, and sends it with HttpClient. On
 * success it sets result 10009 and opens either WeShopPayActivity with the returned TIDs or a
 * buy-finished BaseActivity screen; on failure it posts the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.WeShopPayActivity;
import cn.zhui.client182.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable {
   final CheckoutRunnable parent;

   SubmitOrderRunnable(CheckoutRunnable parent) {
      this.parent = parent;
   }

   public final void run() {
      try {
         for(int index = 0; index < this.parent.listener.cartView.drafts.size(); ++index) {
            if(!((OrderDraft)this.parent.listener.cartView.drafts.get(index)).comment.equals("")) {
               // The key is suffixed with the draft's status value; for example, status 12 with
               // the comment 'fast' adds '&sellerComment_12=fast'. URLEncoder.encode(String) uses
               // the platform's default charset.
               WeShopOrderCartView.appendParam(this.parent.listener.cartView, "&sellerComment_" + ((OrderDraft)this.parent.listener.cartView.drafts.get(index)).status + "=" + URLEncoder.encode(((OrderDraft)this.parent.listener.cartView.drafts.get(index)).comment));
            }
         }

         BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.listener.cartView);
         String cartId = WeShopOrderCartView.getCartId(this.parent.listener.cartView);
         String remark = WeShopOrderCartView.getRemark(this.parent.listener.cartView);
         String extraInfo = WeShopOrderCartView.getExtraInfo(this.parent.listener.cartView);
         long receiverId = WeShopOrderCartView.getReceiverId(this.parent.listener.cartView);
         String orderIdentity = WeShopOrderCartView.getCart(this.parent.listener.cartView).orderIdentity;
         // Remark and extra info are parameters of their own ("&name=value", the values encoded),
         // appended right after the CartID value.
         String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension + "?CartID=" + cartId
               + remark + extraInfo + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity
               + ServerConfig.getAuthParams(activity);
         SubmitResponse response = new SubmitResponse(HttpClient.request(activity, url, 0, true, false));
         // The dialog is dismissed before branching, so both the success and failure responses
         // leave it closed.
         WeShopOrderCartView.getLoadingDialog(this.parent.listener.cartView).dismiss();
         if(response.result.success) {
            Intent resultIntent = new Intent();
            // Marks this activity's result as 10009 for whoever started it, before either
            // follow-up screen opens.
            WeShopOrderCartView.getActivity(this.parent.listener.cartView).setResult(10009, resultIntent);
            if(response.payRequired) {
               Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.cartView), WeShopPayActivity.class);
               payIntent.putExtra("TIDs", response.tids);
               // Both follow-up screens use request code 60234, the same code the address screens
               // use.
               WeShopOrderCartView.getActivity(this.parent.listener.cartView).startActivityForResult(payIntent, 60234);
            } else {
               Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.cartView), BaseActivity.class);
               ActionItem action = new ActionItem();
               action.actionType = ActionHelper.TYPE_BUY_FINISH;
               doneIntent.putExtra("buyok", true);
               doneIntent.putExtra("ActionItem", action);
               WeShopOrderCartView.getActivity(this.parent.listener.cartView).startActivityForResult(doneIntent, 60234);
            }
         } else {
            // Only the failure message is posted through the handler; the success branch starts
            // its activities directly from this thread.
            WeShopOrderCartView.getHandler(this.parent.listener.cartView).post(new SubmitOrderResultRunnable(this, response));
         }
      } catch (Exception e) {
         // After an exception nothing is shown except the closed dialog; the order state is left
         // as it was.
         WeShopOrderCartView.getLoadingDialog(this.parent.listener.cartView).dismiss();
         e.printStackTrace();
      }
   }
}
