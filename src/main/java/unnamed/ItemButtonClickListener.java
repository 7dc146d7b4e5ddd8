/*
 * Handles a click on a single nav item. It does nothing when the item has no action list or an
 * empty one. Otherwise it runs the action flagged as default, or the first action when none is
 * flagged, through the action helper with the page layout's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

public final class ItemButtonClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private NavItem item;

  public ItemButtonClickListener(ModulePageLayout frameLayout, NavItem item)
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
      // With more than one action, an inner item wrapping the nav item is passed along with the
      // chosen action. A single action is run with null instead.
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
