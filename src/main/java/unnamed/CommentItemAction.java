package unnamed;

import android.view.View;

/**
 * Marks the comment as helpful, a vote for it, on a worker thread.
 */
final class CommentItemAction implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;

	CommentItemAction(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		// Each tap starts a new thread, so the request stays off the UI thread.
		new Thread(new CommentStatusChecker(this)).start();
	}
}
