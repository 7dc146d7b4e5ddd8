/*
 * Sends the like request to the profile's likeAction URL and posts ProfileApplyTask to the handler
 * only on success. A refusal or an exception changes nothing in the view; the exception is only
 * printed.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class ProfileLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public ProfileLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ProfileResult result = ApiClient.submitLike(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getProfile(view).likeAction.requestUrl);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new ProfileApplyTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
