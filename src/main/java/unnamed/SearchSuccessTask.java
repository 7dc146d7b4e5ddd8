/*
 * Runnable, posted to the UI handler after a successful comment post. It clears and unfocuses the
 * input, hides the soft keyboard and restores the input background. It then puts the new comment
 * at the top of the comment preview and switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchSuccessTask
        implements Runnable {

    SearchSuccessTask(SearchTask searchTask, SearchResponse response) {
        owner = searchTask;
        result = response;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getInputView(owner.owner.view).setText("");
        WeShopDetailPageView.getInputMethodManager(owner.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getInputView(owner.owner.view).getWindowToken(), 0);
        WeShopDetailPageView.getInputView(owner.owner.view).setBackgroundResource(R.drawable.search_input_bg);
        WeShopDetailPageView.getInputView(owner.owner.view).clearFocus();
        // With a null or empty list there may be no adapter yet, so a new ArrayList and a new
        // CommentListAdapter are made, the list is shown and the empty placeholder is hidden.
        if (WeShopDetailPageView.getDetail(owner.owner.view).comments.items == null || WeShopDetailPageView.getDetail(owner.owner.view).comments.items.size() <= 0) {
            WeShopDetailPageView.getDetail(owner.owner.view).comments.items = new ArrayList();
            WeShopDetailPageView.getCommentList(owner.owner.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyLayout(owner.owner.view).setVisibility(View.GONE);
            WeShopDetailPageView.getDetail(owner.owner.view).comments.items.add(result.comment);
            WeShopDetailPageView.setCommentAdapter(owner.owner.view, new CommentListAdapter(owner.owner.view, WeShopDetailPageView.getDetail(owner.owner.view).comments.items));
            WeShopDetailPageView.getCommentList(owner.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(owner.owner.view));
        } else {
            // With one or two items, the comment is inserted at the top and the list grows; for
            // example, two items become three.
            if (WeShopDetailPageView.getDetail(owner.owner.view).comments.items.size() > 0 && WeShopDetailPageView.getDetail(owner.owner.view).comments.items.size() <= 2) {
                WeShopDetailPageView.getDetail(owner.owner.view).comments.items.add(0, result.comment);
                // The existing adapter is only notified, so it must already be bound to this same
                // list object.
                WeShopDetailPageView.getCommentAdapter(owner.owner.view).notifyDataSetChanged();
            } else {
                // With three or more items, index 2 is removed before the insert: [a,b,c] becomes
                // [new,a,b], but [a,b,c,d] becomes [new,a,b,d], so only a list of exactly three
                // keeps its size.
                WeShopDetailPageView.getDetail(owner.owner.view).comments.items.remove(2);
                WeShopDetailPageView.getDetail(owner.owner.view).comments.items.add(0, result.comment);
                WeShopDetailPageView.getCommentAdapter(owner.owner.view).notifyDataSetChanged();
            }
        }
        owner.owner.view.setTab(0);
    }

    private SearchTask owner;
    private SearchResponse result;
}
