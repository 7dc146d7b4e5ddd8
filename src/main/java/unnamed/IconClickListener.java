/*
 * Click listener for a loaded HTML-mode icon: it runs the first action in the icon's list, cancels
 * the pending hide task and hides the fade view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        // With an empty action list the click does nothing.
        if (task.actions.size() > 0) {
            ActionHelper.runAction(task.activity, task.actions.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(task.activity));
            HtmlModeActivity.getFadeView(task.activity).setVisibility(android.view.View.GONE);
        }
    }

}
