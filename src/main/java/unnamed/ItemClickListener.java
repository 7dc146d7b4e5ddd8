/*
 * Handles a click on a row of an adapter view backed by the given item list. It looks up the nav
 * item at the clicked position and does nothing when that item has no action list or an empty one.
 * Otherwise it runs the default-flagged action, or the first action, through the action helper
 * with the page layout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ModulePageLayout layout;
  private ArrayList items;

  public ItemClickListener(ModulePageLayout layout, ArrayList items)
  {
    this.layout = layout;
    this.items = items;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // position indexes the list given at construction, so that list must hold the same items, in
    // the same order, as the adapter's data.
    if (((NavItem)this.items.get(position)).actions == null) return;
    if (((NavItem)this.items.get(position)).actions.size() > 0)
    {
      NavItem item = (NavItem)this.items.get(position);
      ActionItem action = (ActionItem)item.actions.get(0);
      // prefer the action flagged as default
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).isDefault)
        {
          action = (ActionItem)item.actions.get(i);
          break;
        }
      }
      // Several actions pass an inner item wrapping the nav item; a single action passes null.
      if (item.actions.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, null, item);
        ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), action, innerItem);
      }
      else if ((item.actions.size() == 1) && (action != null))
      {
        ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), action, null);
      }
    }
  }
}
