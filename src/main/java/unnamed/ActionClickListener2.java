package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopUserInfoView;

/**
 * Starts loading the friends' posts in mode 1, with no extra item, container or layout.
 */
public final class ActionClickListener2 implements View.OnClickListener {
	private WeShopUserInfoView view;

	public ActionClickListener2(final WeShopUserInfoView v) {
		view = v;
	}
	@Override
	public final void onClick(final View arg0) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_FRIEND_DYNAMIC;
		FriendDynamicLoader fds = new FriendDynamicLoader(
				WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null);
		fds.execute();
	}
}
