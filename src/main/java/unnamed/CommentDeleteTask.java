/*
 * Deletes one comment through ApiClient.deleteComment, using the comment held by the tapped
 * LikeClickListener. It then posts to the page's UI handler either the server's message on failure
 * or RemoveItemRunnable on success, which fades the row out and drops it from the list.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class CommentDeleteTask implements Runnable {
    final LikeClickListener listener;

    CommentDeleteTask(LikeClickListener likeClickListener) {
        this.listener = likeClickListener;
    }

    @Override
    public final void run() {
        try {
            ActionResult response = ApiClient.deleteComment(
                    WeShopDetailPageView.getActivity(listener.adapter.pageView), listener.comment.commentId);
            if (!response.success) {
                WeShopDetailPageView.getUiHandler(listener.adapter.pageView).post(
                        new CommentDeleteResultRunnable(this, response));
            } else {
                WeShopDetailPageView.getUiHandler(listener.adapter.pageView).post(
                        new RemoveItemRunnable(this));
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the user sees no message and the list stays as it
            // was.
            e.printStackTrace();
        }
    }
}
