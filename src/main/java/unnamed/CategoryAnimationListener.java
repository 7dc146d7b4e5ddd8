/*
 * Drives the panel's busy and expanded flags from its expand animation, which show and hide read
 * to avoid starting a second animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client182.view.WeShopShopHomeView;

final class CategoryAnimationListener implements Animation.AnimationListener {
    final CategoryPanelView panel;

    CategoryAnimationListener(CategoryPanelView panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        panel.animating = true;
        // The 400 ms delay equals the expand animation's duration set by CategoryPanelView.
        WeShopShopHomeView.getHandler(panel.shopView).postDelayed(new CategoryExpandRunnable(this), 400L);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.expanded = true;
        panel.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
