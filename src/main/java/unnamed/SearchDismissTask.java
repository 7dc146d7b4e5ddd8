/*
 * Closes the shop view's loading dialog on the handler after SearchItemsLoader fails with an
 * exception.
 */
package unnamed;

import cn.zhui.client182.view.WeShopShopHomeView;

final class SearchDismissTask implements Runnable {
    private SearchItemsLoader task;

    SearchDismissTask(SearchItemsLoader task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
    }
}
