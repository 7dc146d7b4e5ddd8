package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the touched input of an order cart row as the one that keeps the focus when the list
 * binds its rows again.
 */
final class QuantityTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	QuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Returning false leaves the touch unconsumed, so the input still takes focus and places the
	 * cursor.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
