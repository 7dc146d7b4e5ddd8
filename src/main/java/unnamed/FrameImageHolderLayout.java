/*
 * Inflates the frame image layout into this container and exposes the frame image view found in it
 * to the code that builds the page.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.FrameImageView;
import cn.zhui.client182.component.ModulePageLayout;

public final class FrameImageHolderLayout extends LinearLayout
{
  public FrameImageView image;

  public FrameImageHolderLayout(ModulePageLayout frameLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_frame_image, this);
    this.image = ((FrameImageView)findViewById(R.id.module_frame_image));
  }
}
