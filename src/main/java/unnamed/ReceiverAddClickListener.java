/*
 * Validates the address form in a fixed order, showing a short toast for the first missing field
 * and copying each checked field into the view's shared ReceiverInfo. Once every check passes, it
 * builds fullAddress, sets the default flag and shows the progress dialog. It then hands the save
 * to ReceiverSaveTask on a worker thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

public final class ReceiverAddClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressAddView addView;

	public ReceiverAddClickListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
		this.addView = weShopReceiverAddressAddView;
	}

	@Override
	public final void onClick(View clickedView) {
		// An id of 0 marks a part of the area that has not been chosen; all three ids must be set
		// before any text field is checked.
		if (addView.getReceiverInfo(addView).provinceId == 0
				|| addView.getReceiverInfo(addView).cityId == 0
				|| addView.getReceiverInfo(addView).districtId == 0) {
			// 选择城市为空的提示
			Toast.makeText(addView.getActivity(addView), 
					R.string.weshop_address_add_error_address, Toast.LENGTH_SHORT).show();
		} else if (addView.getAddressEdit(addView).getText().length() == 0) {
			// 详细地址为空
			Toast.makeText(addView.getActivity(addView), 
					R.string.weshop_address_add_error_detail_address, Toast.LENGTH_SHORT)
					.show();
		} else {
			// Each field is written to ReceiverInfo as soon as it passes, so a later failure
			// leaves earlier fields already updated; for example, a missing name keeps the new
			// address.
			addView.getReceiverInfo(addView).address = addView.getAddressEdit(addView).getText().toString();
			if (addView.getNameEdit(addView).getText().length() == 0) {
				// 收件人为空
				Toast.makeText(addView.getActivity(addView), 
						R.string.weshop_address_add_error_username, Toast.LENGTH_SHORT)
						.show();
			} else {
				addView.getReceiverInfo(addView).receiverName = addView.getNameEdit(addView).getText().toString();
				if (addView.getMobileEdit(addView).getText().length() == 0) {
					// 手机号
					Toast.makeText(addView.getActivity(addView),
							R.string.weshop_address_add_error_usermobile, Toast.LENGTH_SHORT)
							.show();
				} else {
					addView.getReceiverInfo(addView).mobileNumber = addView.getMobileEdit(addView).getText().toString();
					if (addView.getPostCodeEdit(addView).getText().length() == 0) {
						// 邮编
						Toast.makeText(addView.getActivity(addView),
								R.string.weshop_address_add_error_postcode, Toast.LENGTH_SHORT)
								.show();
					} else {
						addView.getReceiverInfo(addView).postCode = addView.getPostCodeEdit(addView).getText()
								.toString();
						// Single spaces separate the parts because DetailActivityResultListener
						// splits fullAddress on spaces into province, city, district and the rest.
						addView.getReceiverInfo(addView).fullAddress = addView.getProvinceText(addView).getText() + " "
								+ addView.getCityText(addView).getText() + " "
								+ addView.getDistrictText(addView).getText() + " "
								+ addView.getReceiverInfo(addView).address;
						addView.getReceiverInfo(addView).isDefault = addView.isDefaultChecked(addView); // 默认地址
						addView.progressDialog.show();
						new Thread(new ReceiverSaveTask(this)).start(); // 提交修改信息
					}
				}
			}
		}
	}
}
