/*
 * Touch listener that hides the activity's popup whenever its view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class ActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hidePopup();
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
