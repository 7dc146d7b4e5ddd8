package unnamed;

import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * Runnable that only calls refreshState on the friend-dynamics view, for posting that call to
 * another thread.
 */
public final class NotifyDynamicRunnable
        implements Runnable {

    public NotifyDynamicRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.refreshState(view);
    }

    private WeShopFriendDynamicView view;
}
