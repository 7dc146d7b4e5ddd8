/*
 * Tracks the menu bar's show animation: the animating flag is raised at its start, and only at its
 * end is the bar marked shown and the flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client182.view.BaseMenuBar;

public final class MenuShowAnimationListener implements android.view.animation.Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuShowAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
