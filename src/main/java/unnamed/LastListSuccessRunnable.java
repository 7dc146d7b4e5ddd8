/*
 * Runs on the UI thread after a latest-messages load returns a failed status and shows that
 * status's message.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageLastListView;

final class LastListSuccessRunnable implements Runnable {
    private LastListLoadRunnable owner;

    LastListSuccessRunnable(LastListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showError(owner.view, WeShopMessageLastListView.getActivity(owner.view),
                WeShopMessageLastListView.getLoadResult(owner.view).status.message);
    }
}
