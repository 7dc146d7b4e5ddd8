/*
 * Sends the order on a worker thread. It gathers the buy item, comment, receiver, order identity
 * and delivery choice from the submit view, requests the submit URL, and wraps the reply in a
 * SubmitResult. On success it opens the pay screen when payment is needed, or a buy-finished
 * screen otherwise, both with request code 60234. On a failed status it posts the message to the
 * UI thread. The progress dialog is dismissed whether the request returns or throws.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.WeShopPayActivity;
import cn.zhui.client182.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable
{
	final SubmitOrderButtonListener listener;

	SubmitOrderTask(final SubmitOrderButtonListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			// The typed comment is copied into the view's stored comment first, because the URL
			// reads the stored value.
			if (!WeShopOrderSubmitView.getCommentInput(this.listener.submitView).getText().equals("")) {
				WeShopOrderSubmitView.setComment(this.listener.submitView, WeShopOrderSubmitView.getCommentInput(this.listener.submitView).getText().toString());
			}
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(this.listener.submitView);
			final int buyCount = WeShopOrderSubmitView.getBuyItem(this.listener.submitView).buyCount;
			final long itemId = WeShopOrderSubmitView.getBuyItem(this.listener.submitView).itemId;
			final long skuId = WeShopOrderSubmitView.getBuyItem(this.listener.submitView).skuId;
			final String comment = WeShopOrderSubmitView.getComment(this.listener.submitView);
			final long receiverId = WeShopOrderSubmitView.getReceiverId(this.listener.submitView);
			final String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.listener.submitView).orderIdentity;
			final String deliver = WeShopOrderSubmitView.getDeliver(this.listener.submitView);
			// Only the comment is URL-encoded; the other values go in as their plain string forms,
			// with the ServerConfig auth parameters appended at the end. For example, a buy count
			// of 2 adds BuyCount=2.
			final String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(comment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ServerConfig.getAuthParams(activity);
			final SubmitResult result = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
			// Dismissed before branching, so every outcome after a returned request closes the
			// dialog.
			WeShopOrderSubmitView.getProgressDialog(this.listener.submitView).dismiss();
			if (result.status.success) {
				// Both screens are started straight from this worker thread. The first seller
				// supplies payeeUid here or uid below, so sellers must not be empty.
				if (result.needPay) {
					final Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.listener.submitView), WeShopPayActivity.class);
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.listener.submitView).sellers.get(0).payeeUid);
					intent.putExtra("TID", result.tradeId);
					WeShopOrderSubmitView.getActivity(this.listener.submitView).startActivityForResult(intent, 60234);
				}
				else {
					// The buy-finished screen is a BaseActivity driven by a new ActionItem of type
					// TYPE_BUY_FINISH, plus the buyok flag.
					final Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.listener.submitView), BaseActivity.class);
					final ActionItem actionItem = new ActionItem();
					actionItem.actionType = ActionHelper.TYPE_BUY_FINISH;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.listener.submitView).sellers.get(0).uid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(this.listener.submitView).startActivityForResult(intent, 60234);
				}
			}
			else {
				// The message goes through the handler because this code runs off the main thread.
				WeShopOrderSubmitView.getHandler(this.listener.submitView).post(new SubmitOrderResultTask(this, result));
			}
		}
		catch (Exception ex) {
			// Any exception, including one from the request, dismisses the dialog and prints the
			// trace; no message is shown.
			WeShopOrderSubmitView.getProgressDialog(this.listener.submitView).dismiss();
			ex.printStackTrace();
		}
	}
}
