/*
 * Gives a city row pressed feedback: touch-down paints the click colour and a move keeps it. Any
 * other action, such as up or cancel, restores the background using the same level and position
 * rules that CityListAdapter applies when binding.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CityTouchListener implements android.view.View.OnTouchListener {

	private CityListAdapter adapter;
	
	private int position;

	CityTouchListener(CityListAdapter cityListAdapter, int position) {
		this.adapter = cityListAdapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.weshop_city_item_click_bg));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			// 还原item的样式
			switch (this.adapter.view.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0) {
					v.setBackgroundResource(R.color.city_item_first_bg);
				} else
					v.setBackgroundResource(R.color.city_item_bg);
				break;
			case 2:
				if (this.position == 0) {
					v.setBackgroundResource(R.color.city_item_first_bg);
				} else if (this.position == 1) {
					v.setBackgroundColor(
							Color.parseColor(this.adapter.view.getActivity(this.adapter.view)
									.getString(R.color.city_item_first_bg).replace(
											"#ff", "#7f")));
				} else {
					v.setBackgroundResource(R.color.city_item_bg);
				}
				break;
			default:
				v.setBackgroundResource(R.color.city_item_bg);
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}
