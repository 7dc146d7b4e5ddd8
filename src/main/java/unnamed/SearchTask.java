/*
 * Runnable that runs on the worker thread started by SearchClickListener2. It posts the input text
 * as a comment through ApiClient.postComment, then hands the response to SearchSuccessTask or
 * SearchFailureTask on the page's UI handler. It dismisses the progress dialog on both the normal
 * and the exception path.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class SearchTask
        implements Runnable {

    SearchTask(SearchClickListener2 listener) {
        super();
        owner = listener;
    }

    @Override
    public final void run() {
        SearchResponse response;
        try {
            // The reply ids are reset to 0 when there is no reply prefix or the input no longer
            // contains it, so the post then sends 0 for both ids.
            if (WeShopDetailPageView.getReplyPrefix(owner.view) == null || WeShopDetailPageView.getInputView(owner.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(owner.view)) == -1) {
                WeShopDetailPageView.setReplyCommentId(owner.view, 0L);
                WeShopDetailPageView.setReplyTargetId(owner.view, 0L);
            }
            response = ApiClient.postComment(WeShopDetailPageView.getActivity(owner.view), WeShopDetailPageView.getItemId(owner.view), WeShopDetailPageView.getInputView(owner.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(owner.view), WeShopDetailPageView.getReplyTargetId(owner.view), WeShopDetailPageView.getDetail(owner.view).shop.userId, "", "");
            // The response is applied on the UI handler because this code runs on a worker thread.
            if (response.result.success)
                WeShopDetailPageView.getUiHandler(owner.view).post(new SearchSuccessTask(this, response));
            else
                WeShopDetailPageView.getUiHandler(owner.view).post(new SearchFailureTask(this, response));
            WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
        } catch (Exception exception) {
            // An exception, including one from a null response, is only printed; the user sees no
            // message.
            exception.printStackTrace();
            WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
        }
    }

    final SearchClickListener2 owner;
}
