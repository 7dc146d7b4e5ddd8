package unnamed;

import android.view.View;

/**
 * A tap on a comment's delete view deletes that comment on a worker thread.
 */
final class LikeClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final Comment comment;
	final int position;

	LikeClickListener(CommentListAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Each tap starts a new thread; the task is handed this listener, whose fields name the
		// comment and its row.
		new Thread(new CommentDeleteTask(this)).start();
	}
}
