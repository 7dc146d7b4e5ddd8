package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

final class GalleryPageTouchListener
  implements View.OnTouchListener
{
  private GalleryPageLayout holder;

  GalleryPageTouchListener(GalleryPageLayout holder, ModulePageLayout layout)
  {
    this.holder = holder;
  }

  /**
   * Down (0) and move (2) mark this gallery touched, up (1) clears it; false lets the gallery keep
   * handling the event.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((event.getAction() == 0) || (event.getAction() == 2))
    {
      ModulePageLayout.getTouchStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(true));
    }
    else if (event.getAction() == 1)
    {
      ModulePageLayout.getTouchStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(false));
      return false;
    }
    return false;
  }
}
