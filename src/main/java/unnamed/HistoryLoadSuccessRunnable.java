/*
 * Runs on the UI thread after a history load returns a failed status and shows that status's
 * message through the view's error display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

final class HistoryLoadSuccessRunnable implements Runnable {
    private HistoryLoadRunnable owner;

    HistoryLoadSuccessRunnable(HistoryLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(owner.view, WeShopMessageHistroyListView.getActivity(owner.view),
                WeShopMessageHistroyListView.getLoadResult(owner.view).status.message);
    }
}
