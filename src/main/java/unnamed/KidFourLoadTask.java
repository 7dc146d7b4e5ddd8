/*
 * Fetches one page of up to 20 items, appending kid=4 to the list action's request URL and passing
 * the view's current kid-four page, on whatever thread runs the task. A successful result goes to
 * KidFourApplyTask and a refusal to KidFourErrorTask, each posted to the view's handler so the
 * view changes happen on the handler's thread.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class KidFourLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public KidFourLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String query = "&kid=4";
            String query4 = WeShopPersonalCenterView.getListAction(view).requestUrl + query;
            ListResult2 result2 = ApiClient.getItemList(WeShopPersonalCenterView.getActivity(view), query4, WeShopPersonalCenterView.getKidFourPage(view), 20);
            if (result2.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new KidFourApplyTask(this, result2));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new KidFourErrorTask(this));
            }
        } catch (Exception e) {
            // On failure, as on a refusal, only the progress dialog is closed, and the page state
            // stays as it was.
            WeShopPersonalCenterView.getHandler(view).post(new KidFourErrorTask(this));
            e.printStackTrace();
        }
    }
}
