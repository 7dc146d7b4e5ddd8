/*
 * Opens the comment writer's person page by running a person-type action, titled with the writer's
 * name, whose parameter carries their user id.
 */
package unnamed;

import android.view.View;

final class CommentAvatarClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Comment comment;

	CommentAvatarClickListener(CommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHelper.TYPE_PERSON;
		item.title = comment.userName;
		item.actionParam = "&hpUid=" + comment.userId;
		ActionHelper.runAction(adapter.activity, item, null);
	}
}
