/*
 * Request code 60234 pairs with DetailActivityResultListener, which refills this screen when the
 * edit returns result 10001 with the changed ReceiverInfo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopReceiverAddressDetailView;

/**
 * Opens the edit screen for the shown address, with the modify flag set.
 */
public final class DetailModifyClickListener implements android.view.View.OnClickListener {
	
	private WeShopReceiverAddressDetailView view;
	
	public DetailModifyClickListener(
			WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
		this.view = weShopReceiverAddressDetailView;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.getProgressDialog(this.view).show();
		Intent intent = new Intent(this.view.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		// The edit screen receives the current receiver under ReceiverInfo and action
		// TYPE_RECEIVER_MODIFY, together with IsModify set to true.
		intent.putExtra("ReceiverInfo", this.view.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_RECEIVER_MODIFY;
		intent.putExtra("ActionItem", actionItem);
		// startActivityForResult returns at once, so the progress dialog is shown and dismissed
		// within this one call.
		this.view.getActivity(this.view).startActivityForResult(intent, 60234);
		this.view.getProgressDialog(this.view).dismiss();
	}
}
