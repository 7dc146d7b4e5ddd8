/*
 * Shows search results on the handler after closing the loading dialog, creating the list's
 * adapter on the first result and later swapping new rows into it.
 */
package unnamed;

import cn.zhui.client182.view.WeShopShopHomeView;

final class SearchItemsUpdater implements Runnable {
    private SearchItemsLoader task;

    SearchItemsUpdater(SearchItemsLoader task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
        if (WeShopShopHomeView.getAdapter(task.shopView) == null) {
            WeShopShopHomeView.setAdapter(task.shopView, new SearchItemsAdapter(task.shopView, WeShopShopHomeView.getActivity(task.shopView), WeShopShopHomeView.getRows(task.shopView)));
            WeShopShopHomeView.getListView(task.shopView).setAdapter(WeShopShopHomeView.getAdapter(task.shopView));
        } else {
            // An existing adapter gets the rows and is notified, and only this path clears the
            // new-search flag.
            WeShopShopHomeView.getAdapter(task.shopView).setRows(WeShopShopHomeView.getRows(task.shopView));
            WeShopShopHomeView.getAdapter(task.shopView).notifyDataSetChanged();
            if (WeShopShopHomeView.isNewSearch(task.shopView)) {
                WeShopShopHomeView.setNewSearch(task.shopView, false);
            }
        }
    }
}
