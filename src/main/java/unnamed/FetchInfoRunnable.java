/*
 * Calls ApiClient.cancelFollow for the shown profile's user id on the thread that runs it. On
 * success it posts UpdateCountRunnable to the view's handler so that the labels change on that
 * handler's thread; on failure it only logs the exception.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class FetchInfoRunnable
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public FetchInfoRunnable(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run(){
    try{
        ProfileResult profileResult=ApiClient.cancelFollow(WeShopPersonalCenterView.getActivity(this.view),WeShopPersonalCenterView.getProfile(this.view).user.userId);
        if(profileResult.status.success) WeShopPersonalCenterView.getHandler(this.view).post(new UpdateCountRunnable(this,profileResult));
    } catch(Exception e){
        e.printStackTrace();
    }
  }
}
