package unnamed;

import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * Runnable, meant for a background thread, that reloads page 1 of the friend dynamics, 20 per
 * page. It stores the response's page index and count in the view, sets the last-page flag and,
 * two seconds later, posts RefreshDynamicUpdate to the view's handler to replace the list. A
 * failure status or any exception leads only to refreshState. Unlike LoadMoreDynamicTask, it does
 * not filter type-4 entries.
 */
public final class RefreshDynamicTask
        implements Runnable {

    public RefreshDynamicTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Page 1 is requested no matter what the view's current page is, which resets paging.
            DynamicPage dynamicpage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getContext(view), 1, 20);
            if (dynamicpage.status.success) {
                WeShopFriendDynamicView.setCurrentPage(view, dynamicpage.paging.index);
                WeShopFriendDynamicView.setTotalPage(view, dynamicpage.paging.count);
                if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPage(view))
                    WeShopFriendDynamicView.getLoadMoreFlag(view).isLastPage = true;
                else
                    WeShopFriendDynamicView.getLoadMoreFlag(view).isLastPage = false;
                // The list itself is replaced only in the posted runnable, on the handler's
                // thread, after 2000 ms.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new RefreshDynamicUpdate(this, dynamicpage), 2000L);
            } else {
                WeShopFriendDynamicView.refreshState(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopFriendDynamicView.refreshState(view);
        }
    }

    final WeShopFriendDynamicView view;
}
