/*
 * Builds a paged gallery container with a visible page indicator. Like the plain gallery module,
 * it registers a touch slot and a first-item slot in the page layout's lists and keeps that slot
 * in index. selectPage moves the indicator; GalleryPageSelectedListener calls it on each
 * selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyGallery;
import cn.zhui.client182.component.PointPageView;

public final class GalleryPageLayout extends LinearLayout
{
  public PointPageView pointView;
  public MyGallery gallery;
  private RelativeLayout container;
  /**
   * Direction flag that the page auto-scroll task flips at each end.
   */
  boolean forward = true;
  int index;
  final ModulePageLayout layout;

  public GalleryPageLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.container = ((RelativeLayout)findViewById(R.id.module_gallery_container));
    this.pointView = ((PointPageView)findViewById(R.id.module_gallery_points));
    this.pointView.setVisibility(View.VISIBLE);
    this.container.setVisibility(View.GONE);
    this.gallery.setSpacing(-1);
    ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getFirstItemStates(layout).add(Boolean.valueOf(true));
    // index is this gallery's slot; the touch listener, the selection listener and the auto-scroll
    // task all write to the lists at this position.
    this.index = (ModulePageLayout.getTouchStates(layout).size() - 1);
    this.gallery.setOnTouchListener(new GalleryPageTouchListener(this, layout));
  }

  public final void selectPage(int pageIndex)
  {
    this.pointView.setPageIndex(pageIndex);
  }
}
