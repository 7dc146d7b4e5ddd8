package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Shows the server message for a comment post that did not succeed.
 */
final class CommentRefreshUpdater implements Runnable {
	private CommentListHolder owner;
	private SearchResponse comment;
	CommentRefreshUpdater(CommentListHolder owner, SearchResponse comment) {
		this.owner = owner;
		this.comment = comment;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.commentView, WeShopCommentListView.getActivity(this.owner.commentView), this.comment.result.message);
	}
}
