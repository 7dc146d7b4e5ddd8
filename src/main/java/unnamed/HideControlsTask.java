/*
 * Runnable that fades the HtmlModeActivity's fade view from opaque to transparent over one second
 * and then hides it.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client182.HtmlModeActivity;

public final class HideControlsTask implements Runnable {
    private HtmlModeActivity activity;

    public HideControlsTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation fadeOutRule = new AlphaAnimation(1, 0);
        fadeOutRule.setDuration(1000);
        HtmlModeActivity.getFadeView(activity).startAnimation(fadeOutRule);
        // GONE also removes the view from layout, so its space is freed.
        HtmlModeActivity.getFadeView(activity).setVisibility(android.view.View.GONE);
    }

}
