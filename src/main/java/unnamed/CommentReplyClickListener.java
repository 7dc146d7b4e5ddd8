package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Makes the next comment a reply to this one: the input names its writer and takes the focus.
 */
final class CommentReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Comment comment;

	CommentReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.setReplyComment(adapter.owner, comment);
		EditText input = WeShopCommentListView.getCommentInput(adapter.owner);
		// Replaces whatever the input held with the writer's name prefix.
		input.setText("@" + comment.userName + ": ");
		// Puts the cursor at the end, so typing follows the prefix.
		input.setSelection(input.length());
		input.requestFocus();
		// Flags of 0 make a plain request to show the keyboard for the focused input.
		WeShopCommentListView.getInputManager(adapter.owner).showSoftInput(input, 0);
	}
}
