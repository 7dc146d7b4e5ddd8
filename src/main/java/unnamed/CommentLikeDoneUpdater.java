package unnamed;

/**
 * The vote counted: the comment has one more and can take no other from the user.
 */
final class CommentLikeDoneUpdater implements Runnable {
	private CommentStatusChecker checker;

	CommentLikeDoneUpdater(CommentStatusChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		// Changes the held comment in place, then redraws the list to show it.
		checker.parent.comment.canMarkHelpful = false;
		checker.parent.comment.pollCount++;
		checker.parent.adapter.notifyDataSetChanged();
	}
}
