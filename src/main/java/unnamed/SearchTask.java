package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Worker-thread body of the comment post; UI changes are posted to the view's handler.
 */
final class SearchTask
        implements Runnable {

    SearchTask(SearchClickListener2 searchclicklistener2) {
        super();
        owner = searchclicklistener2;
    }

    @Override
    public final void run() {
        SearchResponse response;
        try {
            // Paging ids reset when there is no keyword or the input no longer contains it.
            if (WeShopDetailPageView.getKeyword(owner.view) == null || WeShopDetailPageView.getInputView(owner.view).getText().toString().indexOf(WeShopDetailPageView.getKeyword(owner.view)) == -1) {
                WeShopDetailPageView.setMinId(owner.view, 0L);
                WeShopDetailPageView.setMaxId(owner.view, 0L);
            }
            // The two trailing empty strings are passed as given.
            response = ApiClient.postComment(WeShopDetailPageView.getContext(owner.view), WeShopDetailPageView.getSessionKey(owner.view), WeShopDetailPageView.getInputView(owner.view).getText().toString(), WeShopDetailPageView.getCommentType(owner.view), WeShopDetailPageView.getCommentTarget(owner.view), WeShopDetailPageView.getDetail(owner.view).shop.userId, "", "");
            if (response.status.success)
                WeShopDetailPageView.getHandler(owner.view).post(new SearchSuccessTask(this, response));
            else
                WeShopDetailPageView.getHandler(owner.view).post(new SearchFailureTask(this, response));
            // Dismissed from the worker thread, before the posted UI task has necessarily run.
            WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
        }
    }

    final SearchClickListener2 owner;
}
