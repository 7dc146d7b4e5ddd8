/*
 * Shows the message of the exception that CommentLoader caught, on the comment view, through the
 * view's showMessage.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

final class CommentLoadErrorUpdater implements Runnable {
    private CommentLoader loader;
    private Exception error;
    CommentLoadErrorUpdater(CommentLoader loader, Exception e) {
        this.loader = loader;
        this.error = e;
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.error.getMessage());
    }
}
