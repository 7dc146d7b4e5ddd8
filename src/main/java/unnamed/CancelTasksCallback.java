/*
 * Cancels the detail page's pending task and its refresh task with cancel(true), checking each for
 * null first so the call also works before either task has been created.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class CancelTasksCallback
        implements CancelableTasks {

    public CancelTasksCallback(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void cancelAll() {
        // Each getter is called twice, once for the check and once for the call, so both calls
        // must return the same task.
        if (WeShopDetailPageView.getPendingTask(this.view) != null)
            WeShopDetailPageView.getPendingTask(this.view).cancel(true);
        if (WeShopDetailPageView.getRefreshTask(this.view) != null)
            WeShopDetailPageView.getRefreshTask(this.view).cancel(true);
    }

    private WeShopDetailPageView view;
}
