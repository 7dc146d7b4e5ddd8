/*
 * Posted by KidThreeLoadTask on a refused or failed load; it only dismisses the loading dialog, so
 * page state and items stay as they were.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class KidThreeErrorTask implements Runnable {
    private KidThreeLoadTask loadTask;

    KidThreeErrorTask(KidThreeLoadTask task) {
        loadTask = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(loadTask.view).dismiss();
    }
}
