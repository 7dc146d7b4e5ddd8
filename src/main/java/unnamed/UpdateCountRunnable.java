/*
 * Applies the result FetchInfoRunnable posts. It marks the profile as not followed, lowers the
 * stored follower count and shows it, and sets the button to the follow text plus "TA". It
 * replaces followId only when the result carries one.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class UpdateCountRunnable
  implements Runnable
{
  private FetchInfoRunnable owner;
  private ProfileResult result;

  UpdateCountRunnable(FetchInfoRunnable fetcher, ProfileResult profileResult)
  {
    this.owner = fetcher;
    this.result = profileResult;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getProfile(this.owner.view).followed = false;
    // The pre-decrement changes the profile's own count, so 10 followers becomes 9 both in the
    // label and in the profile.
    WeShopPersonalCenterView.getFollowerCountView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.followers) + " " + (--WeShopPersonalCenterView.getProfile(this.owner.view).followerCount));
    WeShopPersonalCenterView.getFollowButton(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.follow) + "TA");
    if (this.result.followId != null)
      WeShopPersonalCenterView.getProfile(this.owner.view).followId = this.result.followId;
  }
}
