/*
 * Applies a loaded page of personal center results to the grid after closing the loading dialog.
 * Entries from every item go into the view's product list, which is then regrouped into pair items
 * for the grid adapter. The page number, the refreshing flag and whether an adapter exists decide
 * which of three paths runs, and a final check chooses between the grid and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class ResultsRefresher implements Runnable {
    private KidTwoLoadTask owner;
    private ListResult2 results;

    ResultsRefresher(KidTwoLoadTask owner, ListResult2 results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(owner.view).dismiss();
        WeShopPersonalCenterView.setListResult(owner.view, results);
        // Past page one every entry of each item is appended, as in the other branches.
        if (WeShopPersonalCenterView.getKidTwoPage(owner.view) > 1) {
            for (int i = 0; i < results.items.size(); i++) {
                for (int j = 0; j < results.items.get(i).productContent.entries.size(); j++) {
                    WeShopPersonalCenterView.getProductList(owner.view).add(results.items.get(i).productContent.entries.get(j));
                }
            }
            // Pair items are rebuilt from the whole accumulated product list, not only from this
            // page's entries.
            WeShopPersonalCenterView.setPairItems(owner.view, WeShopPersonalCenterView.toPairItems(owner.view, WeShopPersonalCenterView.getProductList(owner.view)));
            WeShopPersonalCenterView.getGridAdapter(owner.view).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.isRefreshing(owner.view) && WeShopPersonalCenterView.getGridAdapter(owner.view) != null) {
            // A refresh on page one replaces the list: it is cleared first so old products do not
            // remain, and the existing adapter is reused.
            WeShopPersonalCenterView.getProductList(owner.view).clear();
            for (int i = 0; i < results.items.size(); i++) {
                for (int j = 0; j < results.items.get(i).productContent.entries.size(); j++) {
                    WeShopPersonalCenterView.getProductList(owner.view).add(results.items.get(i).productContent.entries.get(j));
                }
            }
            WeShopPersonalCenterView.setPairItems(owner.view, WeShopPersonalCenterView.toPairItems(owner.view, WeShopPersonalCenterView.getProductList(owner.view)));
            WeShopPersonalCenterView.getGridAdapter(owner.view).activity = WeShopPersonalCenterView.getActivity(owner.view);
            WeShopPersonalCenterView.getGridAdapter(owner.view).notifyDataSetChanged();
            // With the flag cleared, a later page-one load that is not a refresh takes the last
            // branch instead.
            WeShopPersonalCenterView.setRefreshing(owner.view, false);
        } else {
            // A first load, or page one without a refresh, adds entries without clearing and
            // builds a new GridAdapter attached to the list.
            for (int i = 0; i < results.items.size(); i++) {
                for (int j = 0; j < results.items.get(i).productContent.entries.size(); j++) {
                    WeShopPersonalCenterView.getProductList(owner.view).add(results.items.get(i).productContent.entries.get(j));
                }
            }
            WeShopPersonalCenterView.setPairItems(owner.view, WeShopPersonalCenterView.toPairItems(owner.view, WeShopPersonalCenterView.getProductList(owner.view)));
            WeShopPersonalCenterView.setGridAdapter(owner.view, new GridAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getPairItems(owner.view)));
            WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getGridAdapter(owner.view));
        }
        // Exactly one of the grid and the empty view is shown.
        if (WeShopPersonalCenterView.getProductList(owner.view).size() > 0) {
            // Reached when the product list holds anything after the branches above; an empty
            // first page lands in the else instead.
            WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
        }
    }
}
