/*
 * Puts the server's message on the comment list view through WeShopCommentListView.showMessage,
 * using the adapter's owner view and activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Shows why the server did not count the vote.
 */
final class CommentLikeResultUpdater implements Runnable {
	private CommentStatusChecker checker;
	private ActionResult result;

	CommentLikeResultUpdater(CommentStatusChecker checker, ActionResult result) {
		this.checker = checker;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(checker.parent.adapter.owner, checker.parent.adapter.activity, result.message);
	}
}
