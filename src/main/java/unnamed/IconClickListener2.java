/*
 * Click handler for the loaded ad image: it runs the first action item, then cancels the pending
 * hide task, hides the ad and releases the ad latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task) {
		this.task = task;
	}

    @Override
    public final void onClick(View v) {
        // With an empty item list the click does nothing, and the ad stays up until the hide task
        // fires.
        if(task.items.size() > 0) {
            ActionHelper.runAction(task.activity, (ActionItem) task.items.get(0), null);
            task.activity.handler.removeCallbacks(PhoneGap.getHideTask(task.activity));
            PhoneGap.getRootLayout(task.activity).setVisibility(View.GONE);
            PhoneGap.getAdLatch().countDown();
        }
    }
}
