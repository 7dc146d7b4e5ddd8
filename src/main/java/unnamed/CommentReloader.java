package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Reloads the first page of poll comments and replaces the list.
 */
public final class CommentReloader implements Runnable {
  private WeShopCommentListView view;
  public CommentReloader(WeShopCommentListView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
    try {
      CommentResult result = ApiClient.loadPollComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
      // The check is made on the previously stored result, not on the new one.
      if (WeShopCommentListView.getCommentResult(this.view).result.success) {
    	WeShopCommentListView.getComments(this.view).clear();
        WeShopCommentListView.setCommentResult(this.view, result);
        WeShopCommentListView.updateList(this.view);
      }
    } catch (Exception error) {
      // Failures only log, and the current list stays.
      error.printStackTrace();
    }
  }
}
