/*
 * Prepares a reply to one comment. It styles and focuses the page's input, fills it with an
 * "@name:" prefix and puts the cursor after it, opens the soft keyboard, and stores on the page
 * which comment and target the reply answers.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client182.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
    private Comment comment;
    private int position;

    ReplyClickListener(CommentListAdapter commentListAdapter, Comment comment, int position) {
        this.adapter = commentListAdapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
    	WeShopDetailPageView.getInputView(adapter.pageView).setBackgroundResource(R.drawable.reply_input_bg);
    	WeShopDetailPageView.getInputView(adapter.pageView).requestFocus();
    	// The prefix is stored on the page and then read back from it to fill the input text.
    	WeShopDetailPageView.setReplyPrefix(adapter.pageView, "@" + comment.userName + ":");
    	WeShopDetailPageView.getInputView(adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(adapter.pageView));
    	// The cursor goes after the prefix: the name's length plus 2 for "@" and ":"; for example,
    	// "Ann" gives "@Ann:" and cursor position 5.
    	WeShopDetailPageView.getInputView(adapter.pageView).setSelection(comment.userName.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getInputView(adapter.pageView).getContext()
                .getSystemService("input_method")).showSoftInput(
                WeShopDetailPageView.getInputView(adapter.pageView), 0);
        // These ids are read from adapter.comments at the position captured at bind time, while
        // the prefix above uses the captured comment object.
        WeShopDetailPageView.setReplyTargetId(adapter.pageView, ((Comment) adapter.comments.get(this.position)).replyTargetId);
        WeShopDetailPageView.setReplyCommentId(adapter.pageView, ((Comment) adapter.comments.get(this.position)).commentId);
    }
}
