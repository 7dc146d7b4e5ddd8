/*
 * Handles a click on one nav item's view. It does nothing when the item has no action list or an
 * empty one. Otherwise it runs the action flagged as default, falling back to the first action,
 * through the action helper with the page layout's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

public final class ItemViewClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private NavItem item;

  public ItemViewClickListener(ModulePageLayout frameLayout, NavItem item)
  {
    this.layout = frameLayout;
    this.item = item;
  }

  public final void onClick(View view)
  {
    if (this.item.actions == null) return;
    if (this.item.actions.size() > 0)
    {
      ActionItem action = (ActionItem)this.item.actions.get(0);
      // prefer the action flagged as default
      for (int i = 0; i < this.item.actions.size(); i++)
      {
        if (((ActionItem)this.item.actions.get(i)).isDefault)
        {
          action = (ActionItem)this.item.actions.get(i);
          break;
        }
      }
      // When the item has several actions, an inner item wrapping the nav item goes with the
      // chosen action; with exactly one action, null is passed instead.
      if (this.item.actions.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, null, this.item);
        ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), action, innerItem);
      }
      else if ((this.item.actions.size() == 1) && (action != null))
      {
        ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), action, null);
      }
    }
  }
}
