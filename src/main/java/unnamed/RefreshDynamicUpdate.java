package unnamed;

import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * Runnable, posted to the view's handler, that replaces the view's dynamics with a freshly loaded
 * first page and refreshes the adapter and state.
 */
final class RefreshDynamicUpdate
        implements Runnable {

    RefreshDynamicUpdate(RefreshDynamicTask task, DynamicPage page) {
        owner = task;
        result = page;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(owner.view, 1);
        // The old list object is emptied before the view switches to result.items, so any other
        // holder of that list also sees it empty.
        WeShopFriendDynamicView.getItems(owner.view).clear();
        WeShopFriendDynamicView.setItems(owner.view, result.items);
        // The adapter must be pointed at the new list; otherwise it would keep showing the list
        // that was just cleared.
        WeShopFriendDynamicView.getAdapter(owner.view).items = WeShopFriendDynamicView.getItems(owner.view);
        WeShopFriendDynamicView.getAdapter(owner.view).notifyDataSetChanged();
        WeShopFriendDynamicView.refreshState(owner.view);
    }

    private RefreshDynamicTask owner;
    private DynamicPage result;
}
