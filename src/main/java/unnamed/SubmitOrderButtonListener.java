/*
 * Submit button handler. Without a receiver in the order info it shows a fixed prompt. Otherwise
 * it shows the progress dialog and starts SubmitOrderTask on a new thread, which dismisses that
 * dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class SubmitOrderButtonListener implements View.OnClickListener
{
	final WeShopOrderSubmitView submitView;

	public SubmitOrderButtonListener(final WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	public final void onClick(final View view) {
		if (WeShopOrderSubmitView.getOrderInfo(this.submitView).receiver != null) {
			WeShopOrderSubmitView.getProgressDialog(this.submitView).show();
			new Thread(new SubmitOrderTask(this)).start();
		}
		else {
			WeShopOrderSubmitView.showMessage(this.submitView, WeShopOrderSubmitView.getActivity(this.submitView), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
		}
	}
}
