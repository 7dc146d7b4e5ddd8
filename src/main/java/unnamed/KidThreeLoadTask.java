/*
 * Fetches one page of up to 20 items, appending kid=3 to the list action's request URL and passing
 * the view's current kid-three page. A successful result is posted to the view's handler as a
 * KidThreeApplyTask, and a refusal as a KidThreeErrorTask, so all view changes run on the
 * handler's thread.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class KidThreeLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public KidThreeLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String query = "&kid=3";
            String query3 = WeShopPersonalCenterView.getListAction(view).requestUrl + query;
            ListResult2 result2 = ApiClient.getItemList(WeShopPersonalCenterView.getActivity(view), query3, WeShopPersonalCenterView.getKidThreePage(view), 20);
            if (result2.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new KidThreeApplyTask(this, result2));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new KidThreeErrorTask(this));
            }
        } catch (Exception e) {
            // On failure, as on a refusal, only the progress dialog is closed.
            WeShopPersonalCenterView.getHandler(view).post(new KidThreeErrorTask(this));
            e.printStackTrace();
        }
    }
}
