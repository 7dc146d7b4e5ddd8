/*
 * Handles selection in the paged gallery. It moves the page indicator to the selected position and
 * stores, in the page layout's first-item list at the gallery's slot, whether position 0 is
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.component.ModulePageLayout;

public final class GalleryPageSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private ModulePageLayout layout;
  private GalleryPageLayout holder;

  public GalleryPageSelectedListener(ModulePageLayout frameLayout, GalleryPageLayout holder)
  {
    this.layout = frameLayout;
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.holder.selectPage(position);
    // For example, selecting position 2 sets the indicator to page 2 and stores false in the slot.
    if (position == 0)
      ModulePageLayout.getFirstItemStates(this.layout).set(this.holder.index, Boolean.valueOf(true));
    else
      ModulePageLayout.getFirstItemStates(this.layout).set(this.holder.index, Boolean.valueOf(false));
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
