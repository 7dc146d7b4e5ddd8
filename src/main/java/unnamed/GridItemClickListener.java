/*
 * Runs the left grid product's action in the adapter's activity and sets the personal center
 * view's reload flag, which ActivityResultHandler2 checks on the next 60234 result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class GridItemClickListener
  implements View.OnClickListener
{
  private GridAdapter owner;
  private ProductEntry item;

  GridItemClickListener(GridAdapter adapter, ProductEntry productEntry)
  {
    this.owner = adapter;
    this.item = productEntry;
  }

  @Override
  public final void onClick(View clickedView) {
    ActionHelper.runAction(this.owner.activity, this.item.action, null);
    WeShopPersonalCenterView.setReloadPending(this.owner.view, true);
  }
}
