package unnamed;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollTask
  implements Runnable
{
  private ModulePageLayout layout;
  private GalleryLayout view;
  private ArrayList items;
  private PageConfig config;

  public AutoScrollTask(ModulePageLayout layout, GalleryLayout view, ArrayList items, PageConfig config)
  {
    this.layout = layout;
    this.view = view;
    this.items = items;
    this.config = config;
  }

  /**
   * Runs forever, stepping the gallery every 3 seconds and reversing at either end.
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
      }
      // Clears the touch flag for this gallery at each step.
      ModulePageLayout.getTouchStates(this.layout).set(this.view.index, Boolean.valueOf(false));
      if (this.view.forward)
      {
        this.view.gallery.scrollPrevious();
        if (this.view.gallery.getSelectedItemPosition() <= 0)
          this.view.forward = (!this.view.forward);
      }
      else
      {
        this.view.gallery.scrollNext();
        // With more than one column the turning point moves back by the column count, e.g. 10
        // items and 3 columns turn at position 6.
        if (this.view.gallery.getSelectedItemPosition() >= this.items.size() - 1 - (this.config.columns > 1 ? this.config.columns : 0))
          this.view.forward = (!this.view.forward);
      }
    }
  }
}
