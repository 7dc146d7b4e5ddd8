/*
 * Fetches one page of message history, 10 messages for the view's current page, and is meant to
 * run off the UI thread. It sets the view's loading flag first. On a failed status it clears the
 * flag and posts HistoryLoadSuccessRunnable to show the server message on the UI thread; otherwise
 * it hands over to the view's onLoadSuccess.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public final class HistoryLoadRunnable implements Runnable {
    final WeShopMessageHistroyListView view;

    public HistoryLoadRunnable(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.setLoading(view, true);
        try {
            WeShopMessageHistroyListView.setLoadResult(view, ApiClient.loadMessageHistory(WeShopMessageHistroyListView.getActivity(view),
                    WeShopMessageHistroyListView.getActionItem(view).actionParam, 10, WeShopMessageHistroyListView.getCurrentPage(view)));
            if (!WeShopMessageHistroyListView.getLoadResult(view).status.success) {
                WeShopMessageHistroyListView.setLoading(view, false);
                WeShopMessageHistroyListView.getUiHandler(view).post(new HistoryLoadSuccessRunnable(this));
            } else {
                WeShopMessageHistroyListView.onLoadSuccess(view);
            }
        } catch (Exception exception) {
            // The loading flag is cleared on an exception, as on a server failure.
            WeShopMessageHistroyListView.setLoading(view, false);
            WeShopMessageHistroyListView.getUiHandler(view).post(new HistoryLoadErrorRunnable(this, exception));
        }
    }
}
