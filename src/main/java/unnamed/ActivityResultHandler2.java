/*
 * Reloads the personal center profile on a new thread through LoadPageRunnable, but only when
 * request code 60234 arrives while a click listener has set the reload flag.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class ActivityResultHandler2
  implements ActivityResultListener
{
  final WeShopPersonalCenterView view;

  public ActivityResultHandler2(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (WeShopPersonalCenterView.isReloadPending(this.view))) {
      // The flag is cleared before the fetch starts, so one flagged click triggers at most one
      // reload.
      WeShopPersonalCenterView.setReloadPending(this.view, false);
      new Thread(new LoadPageRunnable(this)).start();
    }
  }
}
