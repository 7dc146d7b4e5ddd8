/*
 * Finishes a comment delete once the row's fade-out ends. The comment leaves the adapter's list
 * and the list refreshes; if the list is now empty, it is swapped for the empty layout showing the
 * no-comments text. RemoveItemRunnable attaches this listener to the animation, or calls
 * onAnimationEnd directly when the row is not on screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client182.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener {
    private RemoveItemRunnable removeTask;

    RemoveAnimationListener(RemoveItemRunnable removeItemRunnable) {
        this.removeTask = removeItemRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal is by object rather than position, so the right comment goes even if positions
        // have shifted since binding.
        removeTask.task.listener.adapter.comments.remove(removeTask.task.listener.comment);
        WeShopDetailPageView.getCommentAdapter(removeTask.task.listener.adapter.pageView).notifyDataSetChanged();
        if (removeTask.task.listener.adapter.comments.size() <= 0) {
            WeShopDetailPageView.getCommentList(removeTask.task.listener.adapter.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(removeTask.task.listener.adapter.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(removeTask.task.listener.adapter.pageView).setText(R.string.comments_empty);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
