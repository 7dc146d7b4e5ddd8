/*
 * Runs the right grid product's action and sets the personal center view's reload flag;
 * GridAdapter attaches it only when the row has a second product.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class GridRightItemClickListener
  implements View.OnClickListener
{
  private GridAdapter owner;
  private ProductEntry item;

  GridRightItemClickListener(GridAdapter adapter, ProductEntry productEntry)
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
