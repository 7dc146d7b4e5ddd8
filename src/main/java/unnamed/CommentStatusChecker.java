/*
 * Sends the mark-helpful request for the comment held by its CommentItemAction. It then posts to
 * the owning list view's handler either CommentLikeResultUpdater with the result, on failure, or
 * CommentLikeDoneUpdater, on success. A thrown exception is only printed, and nothing is posted.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

final class CommentStatusChecker implements Runnable {
  final CommentItemAction parent;
  CommentStatusChecker(CommentItemAction parent) {
	this.parent = parent;
  }

  @Override
  public final void run() {
      try {
          ActionResult result = ApiClient.markHelpful(this.parent.adapter.activity, this.parent.comment.commentId);
          if (!result.success) {
        	  WeShopCommentListView.getHandler(this.parent.adapter.owner).post(new CommentLikeResultUpdater(this, result));
          } else {
        	  WeShopCommentListView.getHandler(this.parent.adapter.owner).post(new CommentLikeDoneUpdater(this));
          }
      }
      catch (Exception error) {
        error.printStackTrace();
      }
    }
}
