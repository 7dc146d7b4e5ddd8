package unnamed;

import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * Runnable, posted to the view's handler, that appends a loaded page to the view's items and
 * refreshes the adapter and the view's state.
 */
final class LoadMoreDynamicUpdate
        implements Runnable {

    LoadMoreDynamicUpdate(LoadMoreDynamicTask task, DynamicPage page) {
        owner = task;
        result = page;
    }

    @Override
    public final void run() {
        // An empty page appends nothing, but the adapter is still notified and refreshState still
        // runs.
        if (result.items.size() > 0)
            WeShopFriendDynamicView.getItems(owner.view).addAll(result.items);
        // The adapter is pointed at the view's list each time so that it reads the list that was
        // just appended to.
        WeShopFriendDynamicView.getAdapter(owner.view).items = WeShopFriendDynamicView.getItems(owner.view);
        WeShopFriendDynamicView.getAdapter(owner.view).notifyDataSetChanged();
        WeShopFriendDynamicView.refreshState(owner.view);
    }

    private LoadMoreDynamicTask owner;
    private DynamicPage result;
}
