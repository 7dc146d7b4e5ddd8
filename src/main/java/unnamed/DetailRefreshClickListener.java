/*
 * Shows the progress dialog and starts DetailLoadTask on a new thread; the task dismisses the
 * dialog when it finishes or fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopReceiverAddressDetailView;

public final class DetailRefreshClickListener implements android.view.View.OnClickListener {

	final WeShopReceiverAddressDetailView view;
	
	public DetailRefreshClickListener(
			WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
		this.view = weShopReceiverAddressDetailView;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.getProgressDialog(this.view).show();
		new Thread(new DetailLoadTask(this)).start();
	}
}
