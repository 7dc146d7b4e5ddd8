/*
 * Runs the auto-scroll loop for the paged gallery. Every 3 seconds it clears the gallery's touch
 * slot in the page layout's list and steps once in the direction held by the holder's forward
 * flag. It flips the flag at either end and stops when the sleep is interrupted.
 */
package unnamed;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.ArrayList;

public final class PageAutoScrollTask
  implements Runnable
{
  private ModulePageLayout layout;
  private GalleryPageLayout holder;
  private ArrayList items;

  public PageAutoScrollTask(ModulePageLayout layout, GalleryPageLayout holder, ArrayList items)
  {
    this.layout = layout;
    this.holder = holder;
    this.items = items;
  }

  /**
   * Every 3 seconds, until its thread is interrupted, clears the touch flag and steps the gallery,
   * reversing direction at either end.
   */
  public final void run()
  {
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
        return;
      }
      ModulePageLayout.getTouchStates(this.layout).set(this.holder.index, Boolean.valueOf(false));
      // The position is taken before the step, so the flip comes on the tick after an end has been
      // reached.
      int position = this.holder.gallery.getSelectedItemPosition();
      if (this.holder.forward)
      {
        this.holder.gallery.scrollPrevious();
        if (position <= 0)
          this.holder.forward = (!this.holder.forward);
      }
      else
      {
        this.holder.gallery.scrollNext();
        // For example, with 5 items, positions 0 to 3 keep scrolling and position 4 flips the
        // direction.
        if (position < -1 + this.items.size())
          continue;
        this.holder.forward = (!this.holder.forward);
      }
    }
  }
}
