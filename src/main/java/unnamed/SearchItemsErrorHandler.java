/*
 * Runs on the handler after a search reply reports failure: it closes the loading dialog and shows
 * the server's status message.
 */
package unnamed;

import cn.zhui.client182.view.WeShopShopHomeView;

final class SearchItemsErrorHandler implements Runnable {
    private SearchItemsLoader task;
    private SearchItemsResponse response;

    SearchItemsErrorHandler(SearchItemsLoader task, SearchItemsResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
        WeShopShopHomeView.showError(task.shopView, WeShopShopHomeView.getActivity(task.shopView), response.status.message);
        // With no adapter yet, the list is given a null adapter so it stays empty.
        if (WeShopShopHomeView.getAdapter(task.shopView) == null) {
            WeShopShopHomeView.getListView(task.shopView).setAdapter(null);
        }
    }
}
