/*
 * Posts the activity's hide task to its handler after the ad config's delay, so the splash ad is
 * removed on its own if nobody taps it.
 */
package unnamed;

import cn.zhui.client182.PhoneGap;

final class AdHideRunnable implements Runnable {
    private SplashAdTask task;

    AdHideRunnable(SplashAdTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.handler.postDelayed(PhoneGap.getHideTask(task.activity), task.activity.adConfig.delayMillis);
    }
}
