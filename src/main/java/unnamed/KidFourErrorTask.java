/*
 * Posted by KidFourLoadTask on a refused or failed load; it only dismisses the loading dialog,
 * leaving page numbers, items and adapter unchanged.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class KidFourErrorTask implements Runnable {
    private KidFourLoadTask loadTask;

    KidFourErrorTask(KidFourLoadTask task) {
        loadTask = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(loadTask.view).dismiss();
    }
}
