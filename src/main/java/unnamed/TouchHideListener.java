/*
 * On any touch, removes the pending hide runnable from the main handler and hides the splash view
 * at once. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.main;

public final class TouchHideListener implements View.OnTouchListener {
	private main activity;

	public TouchHideListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
		main.getSplashView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
