/*
 * Handles a click on a type-4 row of ItemAdapter2. It runs the entry's text-content action in the
 * adapter's activity and sets the personal center view's reload flag, which ActivityResultHandler2
 * checks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class ButtonClickListener
  implements View.OnClickListener
{
  private ItemAdapter2 owner;
  private DynamicItem item;

  ButtonClickListener(ItemAdapter2 adapter, DynamicItem dynamicItem)
  {
    this.owner = adapter;
    this.item = dynamicItem;
  }

  @Override
  public final void onClick(View clickedView) {
    ActionHelper.runAction(this.owner.activity, this.item.textContent.action, null);
    WeShopPersonalCenterView.setReloadPending(this.owner.view, true);
  }
}
