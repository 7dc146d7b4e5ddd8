/*
 * Touch callback that hides the activity's popup on every touch event it receives, whatever the
 * event's action.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client182.BaseActivity;

final public class ActivityTouchCallback implements OnTouchCallback {
	private BaseActivity activity;
	
	public ActivityTouchCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		activity.hidePopup();
	};
}
