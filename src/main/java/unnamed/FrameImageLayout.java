/*
 * Inflates the frame image layout into itself and exposes its frame image view, so the page code
 * can load an image into it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.FrameImageView;
import cn.zhui.client182.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout
{
  public FrameImageView image;

  public FrameImageLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_frame_image, this);
    this.image = ((FrameImageView)findViewById(R.id.module_frame_image));
  }
}
