/*
 * Merges the current CommentResult into the comment list held by WeShopCommentListView. A refresh
 * first empties the list. The fetched comments are then appended: the first page creates and
 * attaches a new CommentAdapter, while later pages only notify the existing one. The run ends by
 * clearing the loading flag that CommentLoader raises.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

public final class CommentListUpdater implements Runnable {
  private WeShopCommentListView view;
  public CommentListUpdater(WeShopCommentListView view) {
    this.view = view;
  }
  
  @Override
  public final void run() {
    if (WeShopCommentListView.isRefreshing(this.view)) {
      WeShopCommentListView.getComments(this.view).clear();
      // The list is told at once, as an empty page adds nothing after.
      if (WeShopCommentListView.getAdapter(this.view) != null)
        WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
    }
    // An empty result leaves the list and the adapter as they are.
    if (WeShopCommentListView.getCommentResult(this.view).comments.size() > 0) {
      for (Comment comment : WeShopCommentListView.getCommentResult(this.view).comments) {
    	WeShopCommentListView.getComments(this.view).add(comment);
      }
      // For example, page 2 only appends to the list that the page-1 adapter already holds; page 1
      // or lower builds a new adapter around the list.
      if (WeShopCommentListView.getPage(this.view) > 1) {
    	WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
      } else {
        WeShopCommentListView.setAdapter(this.view, new CommentAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getPageInfo(this.view), WeShopCommentListView.getComments(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
      }
    }
    // The flag is cleared whether or not any comments arrived.
    WeShopCommentListView.setLoading(this.view, false);
  }
}
