/*
 * Starts loading the next latest-messages page when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMessageLastListView;

public final class LastListScrollListener implements OnScrollEndListener {
    private WeShopMessageLastListView view;

    public LastListScrollListener(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Needs a list longer than the screen, the last row visible, pages left and no load
        // running: first 15, visible 5 and total 20 trigger a load, since 15 + 5 = 20.
        if (visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount == totalItemCount
                && WeShopMessageLastListView.getCurrentPage(view) < WeShopMessageLastListView.getTotalPages(view)
                && !WeShopMessageLastListView.isLoading(view)) {
            WeShopMessageLastListView.nextPage(view);
            // The flag is set before the thread starts, so later scroll callbacks cannot start a
            // second load.
            WeShopMessageLastListView.setLoading(view, true);
            WeShopMessageLastListView.getFooterView(view).setVisibility(View.VISIBLE);
            new Thread(WeShopMessageLastListView.getLoadRunnable(view)).start();
        }
    }
}
