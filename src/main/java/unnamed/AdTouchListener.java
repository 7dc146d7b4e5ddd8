/*
 * Dismisses the splash ad on touch: it cancels the pending hide task, hides the root layout and
 * counts down the ad latch, so SplashAdTask can go on to open the page.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {
    private AdPopupRunnable popup;

    AdTouchListener(AdPopupRunnable popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        popup.task.activity.handler.removeCallbacks(PhoneGap.getHideTask(popup.task.activity));
        PhoneGap.getRootLayout(popup.task.activity).setVisibility(View.GONE);
        PhoneGap.getAdLatch().countDown();
        // Returning true consumes the event, so no further touch handling runs.
        return true;
    }
}
