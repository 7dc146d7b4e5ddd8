/*
 * Runs a background loop that steps a gallery every 3 seconds and bounces between its two ends.
 * One constructor serves a module page gallery; it uses the holder's forward flag and the layout's
 * shared per-gallery touch list. The other constructor serves the detail page view, whose scroll
 * flag and direction are read and written through that view's static accessors. run picks the mode
 * by whether a detail view was given. The loop ends only when the sleeping thread is interrupted.
 */
package unnamed;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class AutoScrollTask
  implements Runnable
{
  private ModulePageLayout layout;
  private GalleryLayout view;
  private ArrayList items;
  private PageConfig config;
  private WeShopDetailPageView pageView;

  public AutoScrollTask(ModulePageLayout layout, GalleryLayout view, ArrayList items, PageConfig config)
  {
    this.layout = layout;
    this.view = view;
    this.items = items;
    this.config = config;
  }

  public AutoScrollTask(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  /**
   * Runs until its thread is interrupted, stepping the gallery every 3 seconds and reversing at
   * either end.
   */
  public final void run()
  {
    if (this.pageView != null)
    {
      runDetail();
      return;
    }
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
      // Before each step, clears this gallery's touch flag in the layout's shared list, at the
      // slot the holder registered when it was built.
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
        // The last stop is one before the final item, pulled in further by the column count when
        // there is more than one column. For example, 10 items with 3 columns flip direction at
        // position 6 (10 - 1 - 3).
        if (this.view.gallery.getSelectedItemPosition() >= this.items.size() - 1 - (this.config.columns > 1 ? this.config.columns : 0))
          this.view.forward = (!this.view.forward);
      }
    }
  }

  /**
   * Loop, until its thread is interrupted, that moves the detail page's gallery every 3 seconds,
   * going back and forth between the ends.
   */
  private void runDetail()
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
      // The position is read before scrolling, so the direction flips on the tick after the
      // gallery has reached an end.
      int selectedPosition = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
      WeShopDetailPageView.setScrollFlag(pageView, false);
      if (!WeShopDetailPageView.isScrollingBack(pageView))
      {
        WeShopDetailPageView.getGallery(pageView).scrollNext();
        // For example, with 4 image URLs the direction flips on the tick that starts at position
        // 3.
        if (selectedPosition >= WeShopDetailPageView.getDetail(pageView).goods.imageUrls.size() - 1)
        {
          WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
        }
      }
      else
      {
        WeShopDetailPageView.getGallery(pageView).scrollPrevious();
        if (selectedPosition <= 0)
        {
          WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
        }
      }
    }
  }
}
