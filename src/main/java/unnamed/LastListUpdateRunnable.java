/*
 * Applies a loaded page of the latest-messages list on the UI thread. It hides the loading footer
 * and appends the page's items, in order, to the view's shared item list. It then refreshes the
 * existing adapter, or for page 1 creates a LastListAdapter over that list and attaches it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class LastListUpdateRunnable implements Runnable {
    private WeShopMessageLastListView view;

    public LastListUpdateRunnable(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.getFooterView(view).setVisibility(View.GONE);
        // An empty page only hides the footer and leaves the list and adapter as they were.
        if (WeShopMessageLastListView.getLoadResult(view).items.size() > 0) {
            Iterator iterator = WeShopMessageLastListView.getLoadResult(view).items.iterator();

            while (iterator.hasNext()) {
                LastMessageItem item = (LastMessageItem) iterator.next();
                WeShopMessageLastListView.getItems(view).add(item);
            }

            if (WeShopMessageLastListView.getCurrentPage(view) > 1) {
                WeShopMessageLastListView.getListAdapter(view).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.setListAdapter(view, new LastListAdapter(view,
                        WeShopMessageLastListView.getActivity(view),
                        WeShopMessageLastListView.getPageInfo(view),
                        WeShopMessageLastListView.getItems(view)));
                WeShopMessageLastListView.getListView(view).setAdapter(WeShopMessageLastListView.getListAdapter(view));
            }
        }
    }
}
