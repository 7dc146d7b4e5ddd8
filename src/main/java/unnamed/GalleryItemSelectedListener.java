/*
 * Records, on each selection, whether the gallery now shows its first item. It writes the answer
 * to the page layout's shared first-item list, at the gallery's registered slot.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.component.ModulePageLayout;

final class GalleryItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryLayout holder;

  GalleryItemSelectedListener(GalleryLayout holder, ModulePageLayout layout)
  {
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // Position 0 stores true; any other position stores false, so the slot always reflects the
    // latest selection.
    if (position == 0)
      ModulePageLayout.getFirstItemStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(true));
    else
      ModulePageLayout.getFirstItemStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(false));
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
