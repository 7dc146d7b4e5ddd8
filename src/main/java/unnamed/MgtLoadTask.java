/*
 * Fetches the default receiver data with ApiClient.getDefaultReceiverInfo. On success with at
 * least one receiver, it stores the data in the view and updates the list. A failed result shows
 * an alert with the server message, and exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class MgtLoadTask implements Runnable {

	private WeShopReceiverAddressMgtView view;

	public MgtLoadTask(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
		this.view = weShopReceiverAddressMgtView;
	}

	@Override
	public final void run() {
		try {
			DefaultReceiverInfo defaultReceiverInfo = ApiClient.getDefaultReceiverInfo(view.getActivity(view));
			if (defaultReceiverInfo.result.success) {
				// A successful answer with no receivers changes nothing on the screen.
				if (defaultReceiverInfo.hasReceivers) {
					view.setReceiverList(view, defaultReceiverInfo);
					view.updateList(view);
				}
			} else {
				new AlertDialog.Builder(view.getActivity(view)).setIcon(R.drawable.ico)
										.setTitle(R.string.weshop_login_remind).setMessage(defaultReceiverInfo.result.message)
										.setNeutralButton(R.string.weshop_address_edit_error_back,
												new MgtDialogClickListener(this)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
