/*
 * Shows the status message of a failed favorite removal through the page's showMessage helper;
 * FavoriteTask posts it to the page's UI handler.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class FavoriteResultRunnable implements Runnable {
    private FavoriteTask task;
    private ResultItem response;

    FavoriteResultRunnable(FavoriteTask favoriteTask, ResultItem resultItem) {
        this.task = favoriteTask;
        this.response = resultItem;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(task.listener.pageView,
                WeShopDetailPageView.getActivity(task.listener.pageView),
                response.status.message);
    }
}
