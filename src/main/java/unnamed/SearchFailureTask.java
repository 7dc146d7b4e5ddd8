/*
 * Runnable, posted to the page's UI handler, that shows the status message of a failed comment
 * response in the detail page's activity.
 */
package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

final class SearchFailureTask
        implements Runnable {

    SearchFailureTask(SearchTask searchTask, SearchResponse response) {
        owner = searchTask;
        result = response;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(owner.owner.view, WeShopDetailPageView.getActivity(owner.owner.view), result.result.message);
    }

    private SearchTask owner;
    private SearchResponse result;
}
