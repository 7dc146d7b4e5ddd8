/*
 * On the UI thread, initializes the activity's web view and registers one plugin service with its
 * plugin manager, mapping the service name to the class of the same name.
 */
package unnamed;

import cn.zhui.client182.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
    private SplashAdTask task;

    PluginRegisterRunnable(SplashAdTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PhoneGap.initWebView(task.activity);
        PhoneGap.getWebView(task.activity).pluginManager.addService(
                "PhoneGapZhuiPlugin",
                "cn.zhui.client182.PhoneGapZhuiPlugin"
        );
    }
}
