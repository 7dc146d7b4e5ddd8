/*
 * Opens OptionListActivity for a result (request code 60234) with the extend and from-user-info
 * flags set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.view.WeShopUserInfoView;

public final class OpenOptionListListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public OpenOptionListListener(final WeShopUserInfoView v) {
		view = v;
	}
	@Override
	public final void onClick(final View arg0) {
		Intent it = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
		it.putExtra("isExtends", true);
		it.putExtra("isFromUserInfo", true);
		// HideAccount is true for "1" and false for "0". Any other value adds no HideAccount extra
		// at all.
		if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
			it.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
			it.putExtra("HideAccount", false);
		}
		WeShopUserInfoView.getActivity(view).startActivityForResult(
				it, 60234);
	}
}
