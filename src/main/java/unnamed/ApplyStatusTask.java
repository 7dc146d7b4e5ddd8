/*
 * Runnable that shows the status message of a ResultItem in the detail page reached through the
 * owning FavoriteTask's listener, using that page's own activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class ApplyStatusTask
        implements Runnable {

    ApplyStatusTask(FavoriteTask task, ResultItem item) {
        owner = task;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(owner.listener.pageView, WeShopDetailPageView.getActivity(owner.listener.pageView), item.status.message);
    }

    private FavoriteTask owner;
    private ResultItem item;
}
