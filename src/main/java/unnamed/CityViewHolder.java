package unnamed;

import android.widget.TextView;

/**
 * Holds a city row's name view; the constructor arguments are unused.
 */
final class CityViewHolder {
	TextView nameView;

	/**
	 * Sets nothing: nameView stays null until it is assigned from outside.
	 */
	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
