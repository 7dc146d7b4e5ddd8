package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Fades the deleted comment's row from full to zero opacity over 500 ms before removing it.
 */
final class RemoveItemRunnable implements Runnable {
    final CommentDeleteTask task;

    RemoveItemRunnable(CommentDeleteTask commentDeleteTask) {
        this.task = commentDeleteTask;
    }

    @Override
    public final void run() {
    		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500);
            RemoveAnimationListener listener = new RemoveAnimationListener(this);
            animation.setAnimationListener(listener);
            // The child index is the list position minus the first visible position, since the
            // list only holds visible rows; a comment whose row is no longer there, as an earlier
            // delete took one away, is removed at once.
            View row = WeShopDetailPageView.getCommentList(task.listener.adapter.pageView)
                            .getChildAt(task.listener.position -
                                    WeShopDetailPageView.getCommentList(task.listener.adapter.pageView).getFirstVisiblePosition());
            if (row != null)
                row.startAnimation(animation);
            else
                listener.onAnimationEnd(animation);
    }
}
