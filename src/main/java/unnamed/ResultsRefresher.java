package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

/**
 * Runs on the UI thread after a page of results is loaded; merges the page into the view's item
 * list and picks the grid state to match.
 */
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
        WeShopPersonalCenterView.setResult(owner.view, results);
        // Past page one only the first entry of each item is appended, while the other branches
        // add every entry; a page with an empty entries list throws here.
        if (WeShopPersonalCenterView.getCurrentPage(owner.view) > 1) {
            for (int i = 0; i < results.items.size(); i++) {
                WeShopPersonalCenterView.getItems(owner.view).add(((DynamicItem) results.items.get(i)).content.entries.get(0));
            }
            // Rows are rebuilt from the whole item list, not just the new page, so the existing
            // adapter sees every item once it is notified.
            WeShopPersonalCenterView.setRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
            WeShopPersonalCenterView.getAdapter(owner.view).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.isRefreshing(owner.view) && WeShopPersonalCenterView.getAdapter(owner.view) != null) {
            WeShopPersonalCenterView.getItems(owner.view).clear();
            for (int i = 0; i < results.items.size(); i++) {
                for (int j = 0; j < ((DynamicItem) results.items.get(i)).content.entries.size(); j++) {
                    WeShopPersonalCenterView.getItems(owner.view).add(((DynamicItem) results.items.get(i)).content.entries.get(j));
                }
            }
            WeShopPersonalCenterView.setRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
            // The adapter keeps its own copy of the display config, so it is pushed again in case
            // the refresh changed it.
            WeShopPersonalCenterView.getAdapter(owner.view).displayConfig = WeShopPersonalCenterView.getDisplayConfig(owner.view);
            WeShopPersonalCenterView.getAdapter(owner.view).notifyDataSetChanged();
            // Clearing the flag here sends the next first-page load down the fresh-adapter branch
            // below.
            WeShopPersonalCenterView.setRefreshing(owner.view, false);
        } else {
            for (int i = 0; i < results.items.size(); i++) {
                for (int j = 0; j < ((DynamicItem) results.items.get(i)).content.entries.size(); j++) {
                    WeShopPersonalCenterView.getItems(owner.view).add(((DynamicItem) results.items.get(i)).content.entries.get(j));
                }
            }
            WeShopPersonalCenterView.setRows(owner.view, WeShopPersonalCenterView.buildRows(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
            // First load: a new adapter is built over the rows and attached, since none may exist
            // yet.
            WeShopPersonalCenterView.setAdapter(owner.view, new GridAdapter(owner.view, WeShopPersonalCenterView.getRows(owner.view), WeShopPersonalCenterView.getDisplayConfig(owner.view)));
            WeShopPersonalCenterView.getGridView(owner.view).setAdapter(WeShopPersonalCenterView.getAdapter(owner.view));
        }
        // 0 is VISIBLE and 8 is GONE, so exactly one of the grid and the empty view is shown.
        if (WeShopPersonalCenterView.getItems(owner.view).size() > 0) {
            WeShopPersonalCenterView.getGridView(owner.view).setVisibility(0);
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(8);
        } else {
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(0);
            WeShopPersonalCenterView.getGridView(owner.view).setVisibility(8);
        }
    }
}
