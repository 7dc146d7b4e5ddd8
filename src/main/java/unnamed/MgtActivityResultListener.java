/*
 * Refreshes the receiver list when a child screen started with request 60234 returns result 10003,
 * as ReceiverSaveTask does after an add and DetailLoadTask does after setting a default.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class MgtActivityResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressMgtView view;
	
	public MgtActivityResultListener(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
		this.view = weShopReceiverAddressMgtView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003) {
			view.refreshList(view);
		}
	}
}
