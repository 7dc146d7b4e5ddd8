/*
 * Posted to the UI thread when loading the latest-messages list throws, it shows the exception's
 * message through the view's error display.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageLastListView;

final class LastListErrorRunnable implements Runnable {
    private LastListLoadRunnable owner;
    private Exception error;

    LastListErrorRunnable(LastListLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
    @Override
    public final void run() {
        WeShopMessageLastListView.showError(owner.view, WeShopMessageLastListView.getActivity(owner.view),
                error.getMessage());
    }
}
