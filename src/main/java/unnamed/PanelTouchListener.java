/*
 * Drives the pull-to-refresh header of the personal center from the scroll view's pullDistance.
 * While a downward pull moves, the header's top margin follows the pull. On release it starts a
 * refresh or hides the hint, then slides the header back with SlideAnimationTask.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class PanelTouchListener
  implements View.OnTouchListener
{
  private WeShopPersonalCenterView view;

  public PanelTouchListener(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    // releasing after pulling down more than 100 starts a refresh
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if ((WeShopPersonalCenterView.getPullScrollView(this.view)).pullDistance < -100)
        WeShopPersonalCenterView.startPullRefresh(this.view);
      else
        WeShopPersonalCenterView.getRefreshHintView(this.view).setVisibility(View.GONE);
    }

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams();
    // While moving, the header margin tracks half the pull distance, hidden 150 dp at rest.
    if (((WeShopPersonalCenterView.getPullScrollView(this.view)).pullDistance < 0) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
      if ((WeShopPersonalCenterView.getPullScrollView(this.view)).pullDistance < -100) {
        WeShopPersonalCenterView.getRefreshHintView(this.view).setVisibility(View.VISIBLE);
      }
      // Worked example: with 150 dp at 300 px and pullDistance -120, the margin is -(300 - 60) =
      // -240, so 60 px of the header shows.
      layoutParams.setMargins(0, -(DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + (WeShopPersonalCenterView.getPullScrollView(this.view)).pullDistance / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(layoutParams);
    } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE))
    {
      // distance is how far the header sits from fully hidden, slid back in steps of 10.
      int distance = DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams()).topMargin);
      // Worked example: a -240 margin with 150 dp at 300 px gives distance 60, which
      // SlideAnimationTask applies as six offsets of -10 through offsetHeader.
      new SlideAnimationTask(this.view).execute(distance, -10);
    }
    // Returning false leaves the event unconsumed, so the touched view still handles its own
    // scrolling.
    return false;
  }
}
