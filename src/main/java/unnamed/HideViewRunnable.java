/*
 * Hides the activity's popup view by setting it GONE when run, for use wherever a Runnable is
 * needed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class HideViewRunnable implements Runnable {
	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.popupView.setVisibility(View.GONE);
    }
}
