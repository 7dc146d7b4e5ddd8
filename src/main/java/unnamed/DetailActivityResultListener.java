/*
 * Refills the address detail screen when the edit screen, started with request 60234, returns
 * result 10001 with the edited ReceiverInfo, which is also stored back into the view.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopReceiverAddressDetailView;

public final class DetailActivityResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressDetailView view;
	
	public DetailActivityResultListener(
			WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
		this.view = weShopReceiverAddressDetailView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			view.setReceiverInfo(view, receiverInfo);
			// 省、市、区之后的部分整体作为详细地址
			String[] addressArray = receiverInfo.fullAddress.split(" ", 4);
			view.getProvinceText(view).setText(addressArray[0]);
			view.getCityText(view).setText(addressArray[1]);
			view.getDistrictText(view).setText(addressArray[2]);
			view.getAddressText(view).setText(addressArray[3]);
			view.getNameText(view).setText(receiverInfo.receiverName);
			view.getMobileText(view).setText(receiverInfo.mobileNumber);
			view.getPostCodeText(view).setText(receiverInfo.postCode);
		}
	}
}
