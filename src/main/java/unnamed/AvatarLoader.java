package unnamed;

import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopUserInfoView;

/**
 * Loads the user's avatar into the round image view at 70 dp square and sets the view's action
 * type to ActionHelper.TYPE_PERSON.
 */
public final class AvatarLoader implements Runnable {
	private DynamicItem userInfo;
	private WeShopUserInfoView view;
	private RoundImageView avatarView;

	public AvatarLoader(final WeShopUserInfoView v, final DynamicItem ui, final RoundImageView av) {
		view = v;
		userInfo = ui;
		avatarView = av;
	}
	@Override
	public final void run() {
		WeShopUserInfoView.setActionType(view, ActionHelper.TYPE_PERSON);
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(view),
				ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(view), userInfo.user.avatarUrl,
						DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)), avatarView,
				DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F),
				DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
	}
}
