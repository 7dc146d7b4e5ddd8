/*
 * Shows the message of a failed comment delete through the page's showMessage helper;
 * CommentDeleteTask posts it to the page's UI handler only when the server reports no success.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class CommentDeleteResultRunnable implements Runnable {
    private CommentDeleteTask task;
    private ActionResult result;

    CommentDeleteResultRunnable(CommentDeleteTask commentDeleteTask,
            ActionResult actionResult) {
        this.task = commentDeleteTask;
        this.result = actionResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(task.listener.adapter.pageView,
                WeShopDetailPageView.getActivity(task.listener.adapter.pageView), result.message);
    }
}
