package unnamed;

import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Posts what the comment input holds on the goods of the list, as a reply where a comment's reply
 * button picked one; runs on a worker thread and shows the outcome on the UI thread.
 */
public final class CommentListHolder implements Runnable {
	final WeShopCommentListView commentView;
	private final String message;
	private final Comment reply;

	/** Takes the input and the reply on the UI thread; the reply is used up. */
	public CommentListHolder(WeShopCommentListView commentView) {
		this.commentView = commentView;
		// The input is read here, on the UI thread, since run() works on a worker thread that must
		// not touch views.
		message = WeShopCommentListView.getCommentInput(commentView).getText().toString();
		reply = WeShopCommentListView.getReplyComment(commentView);
		WeShopCommentListView.setReplyComment(commentView, null);
	}

	@Override
	public final void run() {
		try {
			SearchResponse response = ApiClient.postComment(WeShopCommentListView.getActivity(commentView),
					WeShopCommentListView.getCommentResult(commentView).itemId, message,
					reply != null ? reply.commentId : 0, reply != null ? reply.userId : 0, 0, "", "");
			// Success and failure each post their own runnable to the UI thread.
			WeShopCommentListView.getHandler(commentView).post(response.result.success
					? new CommentInputClearUpdater(this, response) : new CommentRefreshUpdater(this, response));
		} catch (Exception e) {
			// A failure is only logged; nothing shows, and the cleared reply is not restored.
			e.printStackTrace();
		}
	}
}
