/*
 * Dismisses the personal center view's loading dialog, reaching the view through the loader that
 * created this runnable.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class DismissDialogRunnable
  implements Runnable
{
  private PersonalCenterLoader owner;

  DismissDialogRunnable(PersonalCenterLoader loader)
  {
    this.owner = loader;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
  }
}
