/*
 * Reloads the first page of poll comments, 20 of them, for the current action item, whichever
 * action type is set. On success, the result replaces the shared list, becomes the current
 * CommentResult and triggers updateList.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

public final class CommentReloader implements Runnable {
  private WeShopCommentListView view;
  public CommentReloader(WeShopCommentListView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
    try {
      CommentResult result = ApiClient.loadPollComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
      // Only a successful reload replaces the list.
      if (result.result.success) {
    	WeShopCommentListView.getComments(this.view).clear();
        WeShopCommentListView.setCommentResult(this.view, result);
        WeShopCommentListView.updateList(this.view);
      }
    } catch (Exception error) {
      // A thrown exception is only printed, and the list stays as it was.
      error.printStackTrace();
    }
  }
}
