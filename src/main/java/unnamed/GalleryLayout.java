/*
 * Builds the gallery module container. It inflates the gallery layout, hides the surrounding
 * container and registers itself in the page layout's touch and first-item lists. It keeps its
 * slot in index, so the touch listener, the selection listener and the auto-scroll task can
 * address its entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyGallery;

public final class GalleryLayout extends LinearLayout
{
  public MyGallery gallery;
  private RelativeLayout container;
  /**
   * Direction flag that the auto-scroll task flips at each end of the gallery.
   */
  boolean forward = true;
  int index;
  final ModulePageLayout layout;

  public GalleryLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.container = ((RelativeLayout)findViewById(R.id.module_gallery_container));
    this.container.setVisibility(View.GONE);
    this.gallery.setSpacing(-1);
    // Both lists grow by one entry together, so the slot of the entries just added is the size
    // minus one in either list.
    ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getFirstItemStates(layout).add(Boolean.valueOf(true));
    this.index = (ModulePageLayout.getTouchStates(layout).size() - 1);
    this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
    this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, layout));
  }
}
