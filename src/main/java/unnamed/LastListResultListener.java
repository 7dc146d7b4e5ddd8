/*
 * Reloads the latest-messages list from page 1 when a child screen returns result code 60235,
 * which HistoryFinishListener and HistoryResultListener set. The items are cleared and the adapter
 * notified first, so the old rows disappear before the new load starts.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopMessageLastListView;

public final class LastListResultListener implements ActivityResultListener {
    private WeShopMessageLastListView view;

    public LastListResultListener(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            WeShopMessageLastListView.getItems(view).clear();
            WeShopMessageLastListView.getListAdapter(view).notifyDataSetChanged();
            WeShopMessageLastListView.setCurrentPage(view, 1);
            new Thread(WeShopMessageLastListView.getLoadRunnable(view)).start();
        }
    }
}
