/*
 * Finishes a successful comment post on the screen. It hides the soft keyboard for the comment
 * input, empties the input, restores its gainsboro background and removes its focus. It then
 * inserts the returned comment at the head of the shared comment list and has the adapter redraw.
 */
package unnamed;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopCommentListView;

final class CommentInputClearUpdater implements Runnable {
	private CommentListHolder owner;
	private SearchResponse comment;
	CommentInputClearUpdater(CommentListHolder owner, SearchResponse comment) {
		this.owner = owner;
		this.comment = comment;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getInputManager(this.owner.commentView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.owner.commentView).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.owner.commentView).setText("");
        WeShopCommentListView.getCommentInput(this.owner.commentView).setBackgroundResource(R.drawable.shape_rectange_gainsboro);
        WeShopCommentListView.getCommentInput(this.owner.commentView).clearFocus();
        // Index 0 puts the new comment first, which shifts the position-based ids of all the other
        // rows by one.
        WeShopCommentListView.getComments(this.owner.commentView).add(0, this.comment.comment);
        WeShopCommentListView.getAdapter(this.owner.commentView).notifyDataSetChanged();
	}
}
