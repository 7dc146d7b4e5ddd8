/*
 * Fetches one page of comments for the current action item and stores it on WeShopCommentListView.
 * It raises the loading flag first. A failed result or an exception clears the flag and posts a
 * message runnable to the view's handler. A success copies the server's page number and page
 * count, marks whether this is the last page and calls updateList.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

public final class CommentLoader implements Runnable {
	final WeShopCommentListView view;
	public CommentLoader(WeShopCommentListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
	// Raised before the request; each failure path below clears it again.
	WeShopCommentListView.setLoading(this.view, true);
	try {
		// The poll comments type loads poll comments; every other type uses the plain comment list.
		if (WeShopCommentListView.getActionItem(this.view).actionType == ActionHelper.TYPE_POLL_COMMENTS) {
			// Both calls request 20 comments for the current page number.
			WeShopCommentListView.setCommentResult(this.view, ApiClient.loadPollComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPage(this.view), 20));
		} else {
			WeShopCommentListView.setCommentResult(this.view, ApiClient.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPage(this.view), 20));
		}
        
        // On a server failure the loading flag is cleared so that a later load is not blocked.
        if (!WeShopCommentListView.getCommentResult(this.view).result.success) {
        	WeShopCommentListView.setLoading(this.view, false);
        	WeShopCommentListView.getHandler(this.view).post(new CommentLoadedUpdater(this));
        } else {
    		// The page number is taken from the server's paging, not from the number that was
    		// requested.
    		WeShopCommentListView.setPage(this.view, WeShopCommentListView.getCommentResult(this.view).paging.page);
    		WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getCommentResult(this.view).paging.pageCount);
            // For example, page 3 with a pageCount of 3 marks the last page, and page 2 of 3 does
            // not.
            if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view))
              WeShopCommentListView.getListView(this.view).isLastPage = true;
            else {
              WeShopCommentListView.getListView(this.view).isLastPage = false;
            }
            WeShopCommentListView.updateList(this.view);
        }
    } catch (Exception error) {
      // Any exception from the request or from the result handling clears the flag and shows the
      // exception's message.
      WeShopCommentListView.setLoading(this.view, false);
      WeShopCommentListView.getHandler(this.view).post(new CommentLoadErrorUpdater(this, error));
    }
  }
}
