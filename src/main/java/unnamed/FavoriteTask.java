/*
 * Toggles the loaded item's favorite state on the thread FavoriteClickListener starts. A favorited
 * item is removed through ApiClient.removeFavorite; otherwise the task builds an add URL with the
 * item id, group id and auth parameters and parses the HttpClient reply as a ResultItem. The
 * result runnable is posted to the page's UI handler. The progress dialog is dismissed on both the
 * normal and the exception path.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopDetailPageView;

final class FavoriteTask implements Runnable {
    final FavoriteClickListener listener;

    FavoriteTask(FavoriteClickListener favoriteClickListener) {
        this.listener = favoriteClickListener;
    }

    @Override
    public final void run() {
        try {
            ResultItem favoriteResponse;
            // The branch follows goods.favorited as loaded; this task itself does not change that
            // flag.
            if (WeShopDetailPageView.getDetail(listener.pageView).goods.favorited) {
                favoriteResponse = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(listener.pageView),
                                            WeShopDetailPageView.getDetail(listener.pageView).goods.itemId,
                                        WeShopDetailPageView.getDetail(listener.pageView).goods.groupId);
                // The count drops only when the removal succeeds.
                if (!favoriteResponse.status.success) {
                    WeShopDetailPageView.getUiHandler(listener.pageView).post(new FavoriteResultRunnable(
                                    this, favoriteResponse));
                } else {
                    // The count is changed on this thread before the runnable is posted, so the
                    // runnable sees the new value.
                    WeShopDetailPageView.getDetail(listener.pageView).goods.favoriteCount--;
                    WeShopDetailPageView.getUiHandler(listener.pageView).post(new RemovePendingItemTask(
                                    this, favoriteResponse));
                }
            } else {
                BaseActivity activity = WeShopDetailPageView.getActivity(listener.pageView);
                long itemId = WeShopDetailPageView.getDetail(listener.pageView).goods.itemId;
                long groupId = WeShopDetailPageView.getDetail(listener.pageView).goods.groupId;
                StringBuilder strBuilder = new StringBuilder();
                // Example: item 5 and group 7 give
                // ".../weshop/item/WsUserFavAdd.<pageExtension>?ItemId=5&gid=7" followed by the
                // auth parameters.
                strBuilder.append(ServerConfig.getBaseUrl(activity, ""));
                strBuilder.append("/weshop/item/WsUserFavAdd.");
                strBuilder.append(ServerConfig.pageExtension);
                strBuilder.append("?ItemId=");
                strBuilder.append(itemId);
                strBuilder.append("&gid=");
                strBuilder.append(groupId);
                strBuilder.append(ServerConfig.getAuthParams(activity));
                // The request takes the same 0, true and false arguments that AddToCartTask
                // passes.
                favoriteResponse = new ResultItem(
                                HttpClient.request(activity, strBuilder.toString(), 0, true, false));
                // The count rises only when the add succeeds.
                if (!favoriteResponse.status.success) {
                    // A failed add is handed to ApplyStatusTask, and a successful one to
                    // InsertFirstItemTask after the increment.
                    WeShopDetailPageView.getUiHandler(listener.pageView).post(
                            new ApplyStatusTask(this, favoriteResponse));
                } else {
                    WeShopDetailPageView.getDetail(listener.pageView).goods.favoriteCount++;
                    WeShopDetailPageView.getUiHandler(listener.pageView).post(new InsertFirstItemTask(
                                    this, favoriteResponse));
                }
            }
            WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
        } catch (Exception e) {
            WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
            // Exceptions are only printed, so a failed request shows the user no message.
            e.printStackTrace();
        }
    }
}
