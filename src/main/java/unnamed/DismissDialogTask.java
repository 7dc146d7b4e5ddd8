/*
 * Closes the personal center view's loading dialog, reached through the owning KidTwoLoadTask,
 * when the Runnable runs.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
    private KidTwoLoadTask owner;

    DismissDialogTask(KidTwoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(owner.view).dismiss();
    }
}
