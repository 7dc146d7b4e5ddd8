package unnamed;

import android.view.View;

/**
 * A tap on a comment's votes gives it the user's vote, as the helpful mark does.
 */
final class CommentHolderClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Comment comment;

	CommentHolderClickListener(CommentAdapter adapter, Comment comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		// Uses the same action as the helpful mark, so both send the same vote. That action
		// ignores the position of 0.
		new CommentItemAction(adapter, comment, 0).onClick(view);
	}
}
