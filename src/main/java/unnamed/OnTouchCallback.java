package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that reaches an activity.
 */
public interface OnTouchCallback {
	/**
	 * Returns nothing, so it cannot stop the event from being handled.
	 */
	void onTouchEvent(MotionEvent event);
}
