/*
 * Fetches one page of the latest-messages list, 20 entries for the view's current page, off the UI
 * thread. It sets the loading flag first. A failed status clears the flag and posts
 * LastListSuccessRunnable to show the server message, an exception posts LastListErrorRunnable,
 * and a success goes to the view's onLoadSuccess.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageLastListView;

public final class LastListLoadRunnable implements Runnable {
    final WeShopMessageLastListView view;

    public LastListLoadRunnable(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.setLoading(view, true);
        try {
            WeShopMessageLastListView.setLoadResult(view, ApiClient.loadLastMessages(WeShopMessageLastListView.getActivity(view),
                    20, WeShopMessageLastListView.getCurrentPage(view)));
            if (!WeShopMessageLastListView.getLoadResult(view).status.success) {
                WeShopMessageLastListView.setLoading(view, false);
                WeShopMessageLastListView.getUiHandler(view).post(new LastListSuccessRunnable(this));
            } else {
                WeShopMessageLastListView.onLoadSuccess(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The loading flag is cleared on an exception, as on a server failure.
            WeShopMessageLastListView.setLoading(view, false);
            WeShopMessageLastListView.getUiHandler(view).post(new LastListErrorRunnable(this, exception));
        }
    }
}
