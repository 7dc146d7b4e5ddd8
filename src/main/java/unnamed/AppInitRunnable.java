/*
 * Runnable that, when run, clears the application's loading flag by passing false to
 * MyApplication.setLoading.
 */
package unnamed;

import cn.zhui.client182.MyApplication;

public final class AppInitRunnable implements Runnable {

    private MyApplication application;

    public AppInitRunnable(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void run() {
        MyApplication.setLoading(this.application, false);
    }
}
