/*
 * Keeps the page layout's touch list up to date for one gallery. The slot at the holder's index is
 * true while a finger is down or moving, and false once it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

final class GalleryTouchListener
  implements View.OnTouchListener
{
  private GalleryLayout holder;

  GalleryTouchListener(GalleryLayout holder, ModulePageLayout layout)
  {
    this.holder = holder;
  }

  /**
   * Down and move mark this gallery touched, up clears it; false leaves the event to
   * the gallery.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      ModulePageLayout.getTouchStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(true));
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      ModulePageLayout.getTouchStates(this.holder.layout).set(this.holder.index, Boolean.valueOf(false));
      return false;
    }
    // Other actions, such as cancel, leave the flag as it was.
    return false;
  }
}
