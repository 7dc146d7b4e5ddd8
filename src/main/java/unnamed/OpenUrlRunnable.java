/*
 * Loads the URL from the launching intent's url extra into the activity; SplashAdTask posts this
 * last, after the ad latch opens.
 */
package unnamed;

import cn.zhui.client182.PhoneGap;

final class OpenUrlRunnable implements Runnable {
    private SplashAdTask task;

    OpenUrlRunnable(SplashAdTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        String url = task.activity.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(task.activity, url);
    }
}
