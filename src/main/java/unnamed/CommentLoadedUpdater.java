/*
 * Shows the server message of the current CommentResult; CommentLoader posts this to the view's
 * handler when that result reports failure.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

final class CommentLoadedUpdater implements Runnable {
    private CommentLoader loader;
    CommentLoadedUpdater(CommentLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), WeShopCommentListView.getCommentResult(this.loader.view).result.message);
    }
}
