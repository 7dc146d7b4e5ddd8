/*
 * Redraws the profile header after LoadPageRunnable stores a new profile. A followed profile gets
 * the unfollow text and the follow icon's animation, and any other profile gets the follow text
 * plus "TA". The follower count label is then rebuilt from the profile without changing the count.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class UpdateHeaderRunnable
  implements Runnable
{
  private LoadPageRunnable owner;

  UpdateHeaderRunnable(LoadPageRunnable loader)
  {
    this.owner = loader;
  }

  @Override
  public final void run() {
    if ((WeShopPersonalCenterView.getProfile(this.owner.owner.view)).followed) {
      WeShopPersonalCenterView.getFollowButton(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.unfollow));
      WeShopPersonalCenterView.getFollowIcon(this.owner.owner.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.owner.owner.view));
    } else {
      WeShopPersonalCenterView.getFollowButton(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.follow) + "TA");
    }
    WeShopPersonalCenterView.getFollowerCountView(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.followers) + " " + (WeShopPersonalCenterView.getProfile(this.owner.owner.view)).followerCount);
  }
}
