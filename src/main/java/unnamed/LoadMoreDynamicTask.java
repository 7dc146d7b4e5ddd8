/*
 * Runnable, meant for a background thread, that fetches the friend-dynamics page numbered by the
 * view's current page, 20 per page. It copies the response's page index and count into the view,
 * sets the last-page flag and strips empty type-4 entries. Two seconds later it hands the page to
 * LoadMoreDynamicUpdate through the view's handler. A failure status or any exception leads only
 * to refreshState.
 */
package unnamed;

import cn.zhui.client182.view.WeShopFriendDynamicView;

public final class LoadMoreDynamicTask
        implements Runnable {

    public LoadMoreDynamicTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DynamicPage dynamicpage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getContext(view), WeShopFriendDynamicView.getCurrentPage(view), 20);
            if (dynamicpage.status.success) {
                WeShopFriendDynamicView.setCurrentPage(view, dynamicpage.paging.index);
                WeShopFriendDynamicView.setTotalPage(view, dynamicpage.paging.count);
                // isLastPage is true only when the returned index equals the count; for example,
                // index 3 of 3 is true and index 2 of 3 is false.
                if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPage(view))
                    WeShopFriendDynamicView.getLoadMoreFlag(view).isLastPage = true;
                else
                    WeShopFriendDynamicView.getLoadMoreFlag(view).isLastPage = false;
                // drop type-4 entries that carry no content
                for (int i = 0; i < dynamicpage.items.size(); i++)
                    if (dynamicpage.items.get(i).type == 4 && dynamicpage.items.get(i).textContent.text == null) {
                        // Removing shifts the next element into slot i, so the following i-- makes
                        // the loop check that slot again and also catch back-to-back matches.
                        dynamicpage.items.remove(i);
                        i--;
                    }

                // The view's item list is changed only inside the posted runnable, which runs on
                // the handler's thread after 2000 ms.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new LoadMoreDynamicUpdate(this, dynamicpage), 2000L);
            } else {
                WeShopFriendDynamicView.refreshState(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // refreshState runs on both failure paths, so the view's refresh state is reset even
            // when nothing is appended.
            WeShopFriendDynamicView.refreshState(view);
        }
    }

    final WeShopFriendDynamicView view;
}
