/*
 * Tracks the menu bar's hide animation: the animating flag is set when it starts, and at its end
 * the bar is marked not shown and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client182.view.BaseMenuBar;

public final class MenuHideAnimationListener implements android.view.animation.Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuHideAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
