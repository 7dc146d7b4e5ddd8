/*
 * Fetches a page of up to 20 kid=2 items for the personal-center view, using its list action URL
 * and current kid-two page. Unlike the kid-three and kid-four loaders, it stores the page index
 * and count and sets the list view's last-page flag here, on the thread running the task, before
 * posting ResultsRefresher with the result to the handler. A refusal or any exception posts
 * DismissDialogTask instead.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class KidTwoLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public KidTwoLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String query = "&kid=2";
            String query2 = WeShopPersonalCenterView.getListAction(view).requestUrl + query;
            final ListResult2 result2 = ApiClient.getItemList(WeShopPersonalCenterView.getActivity(view), query2, WeShopPersonalCenterView.getKidTwoPage(view), 20);
            if (result2.status.success) {
                WeShopPersonalCenterView.setKidTwoPage(view, result2.page.index);
                WeShopPersonalCenterView.setKidTwoPageCount(view, result2.page.count);
                // The last page is flagged only when index equals count; e.g. index 1 of 1 sets
                // it.
                if (WeShopPersonalCenterView.getKidTwoPage(view) == WeShopPersonalCenterView.getKidTwoPageCount(view)) {
                    WeShopPersonalCenterView.getListView(view).isLastPage = true;
                } else {
                    WeShopPersonalCenterView.getListView(view).isLastPage = false;
                }

                WeShopPersonalCenterView.getHandler(view).post(new ResultsRefresher(this, result2));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
            e.printStackTrace();
        }
    }
}
