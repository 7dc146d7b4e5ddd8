/*
 * Handles taps on a comment's avatar by running the person action with the commenter's id as
 * hpUid, so user 42 gives "&hpUid=42"; comments whose user id is zero or less do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Opens the commenter's page.
 */
final class UserClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
    private Comment comment;

    UserClickListener(CommentListAdapter commentListAdapter, Comment comment) {
        this.adapter = commentListAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if (comment.userId > 0) {
            ActionItem item = new ActionItem();
            item.actionType = ActionHelper.TYPE_PERSON;
            item.actionParam = "&hpUid=" + comment.userId;
            ActionHelper.runAction(WeShopDetailPageView.getActivity(adapter.pageView), item, null);
        }
    }

}
