/*
 * Posted to the UI thread when loading message history throws, it reports the exception's message
 * through the history view's error display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable implements Runnable {
    private HistoryLoadRunnable owner;
    private Exception error;

    HistoryLoadErrorRunnable(HistoryLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(owner.view, WeShopMessageHistroyListView.getActivity(owner.view), error.getMessage());
    }
}
