/*
 * Runs the product-content action of a type-3 row's entry when its image is clicked, then sets the
 * personal center view's reload flag for ActivityResultHandler2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class ItemClickListener4
  implements View.OnClickListener
{
  private ItemAdapter2 owner;
  private DynamicItem item;

  ItemClickListener4(ItemAdapter2 adapter, DynamicItem dynamicItem)
  {
    this.owner = adapter;
    this.item = dynamicItem;
  }

  @Override
  public final void onClick(View clickedView) {
    ActionHelper.runAction(this.owner.activity, this.item.productContent.action, null);
    WeShopPersonalCenterView.setReloadPending(this.owner.view, true);
  }
}
