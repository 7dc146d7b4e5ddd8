/*
 * Opens the user's homepage by running a person action whose parameter carries the user id. For
 * example, user id 42 gives "&hpUid=42". runAction receives no third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopUserInfoView;

public final class HomepageClickListener2 implements View.OnClickListener {
	private DynamicItem userInfo;
	private WeShopUserInfoView view;

	public HomepageClickListener2(final WeShopUserInfoView v, final DynamicItem ui) {
		view = v;
		userInfo = ui;
	}
	@Override
	public final void onClick(final View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_PERSON;
		actionItem.actionParam = "&hpUid=" + userInfo.user.userId;
		ActionHelper.runAction(WeShopUserInfoView.getActivity(view),
				actionItem, null);
	}
}
