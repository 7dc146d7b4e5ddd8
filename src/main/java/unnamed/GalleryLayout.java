package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyGallery;

public final class GalleryLayout extends LinearLayout
{
  public MyGallery gallery;
  private RelativeLayout container;
  boolean forward = true;
  int index;
  final ModulePageLayout layout;

  /**
   * Appends one touch flag and one first-item flag to the shared lists; index is this gallery's
   * slot in both.
   */
  public GalleryLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, 2130903107, this);
    this.gallery = ((MyGallery)findViewById(2131296546));
    this.container = ((RelativeLayout)findViewById(2131296547));
    // 8 is GONE.
    this.container.setVisibility(8);
    this.gallery.setSpacing(-1);
    ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getFirstItemStates(layout).add(Boolean.valueOf(true));
    this.index = (ModulePageLayout.getTouchStates(layout).size() - 1);
    this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
    this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, layout));
  }
}
