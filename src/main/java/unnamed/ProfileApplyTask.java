/*
 * Applies a successful like, posted by ProfileLoadTask, to the personal-center view's profile on
 * the handler thread. It marks the profile liked, raises its count, relabels the count and like
 * texts from string resources, and keeps the returned likeData only when present.
 */
package unnamed;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopPersonalCenterView;

final class ProfileApplyTask implements Runnable {
    private ProfileLoadTask loadTask;
    private ProfileResult result;

    ProfileApplyTask(ProfileLoadTask task, ProfileResult profile) {
        loadTask = task;
        result = profile;
    }

    @Override
    public final void run() {
        // The count goes up by one for this like, and the label shows the new count.
        WeShopPersonalCenterView.getProfile(loadTask.view).liked = true;
        (WeShopPersonalCenterView.getCountText(loadTask.view)).setText(WeShopPersonalCenterView.getActivity(loadTask.view).getResources().getString(R.string.wenshopperson_commentscount) + " " + ++WeShopPersonalCenterView.getProfile(loadTask.view).count);
        (WeShopPersonalCenterView.getLikeText(loadTask.view)).setText(WeShopPersonalCenterView.getActivity(loadTask.view).getResources().getString(R.string.wenshoplike_titile));
        // A null likeData leaves the profile's earlier likeData in place rather than clearing it.
        if (result.likeData != null) {
            WeShopPersonalCenterView.getProfile(loadTask.view).likeData = result.likeData;
        }
    }
}
