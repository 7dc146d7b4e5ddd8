/*
 * Requests the personal center page for the view's user on the thread that runs it. On success it
 * stores the returned profile and posts UpdateHeaderRunnable to redraw the follow button and
 * follower count; errors are only logged.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class LoadPageRunnable
  implements Runnable
{
  final ActivityResultHandler2 owner;

  LoadPageRunnable(ActivityResultHandler2 handler)
  {
    this.owner = handler;
  }

  @Override
  public final void run() {
    try {
      ListResult2 listResult = ApiClient.getPersonalCenterPage(WeShopPersonalCenterView.getActivity(this.owner.view), WeShopPersonalCenterView.getUserInfo(this.owner.view).userId, 1, 20);
      if (listResult.status.success) {
        WeShopPersonalCenterView.setProfile(this.owner.view, listResult.profile);
        WeShopPersonalCenterView.getHandler(this.owner.view).post(new UpdateHeaderRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
