/*
 * Handles a tap on one row of the city list, choosing by the row's position compared with the
 * view's current level. Rows at or past the level either load the next level on a worker thread or
 * finish with the chosen path; earlier rows close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CityClickListener implements android.view.View.OnClickListener {
	
	final CityListAdapter adapter;
	
	final int position;

	CityClickListener(CityListAdapter cityListAdapter, int position) {
		this.adapter = cityListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View clickedView) {
		this.adapter.view.getProgressDialog(this.adapter.view).show();
		int currentLevel;
		// Rows below index level act as header rows; at level 0 every row passes this test.
		if (this.position >= this.adapter.view.getLevel(this.adapter.view)) {
			currentLevel = this.adapter.view.getLevel(this.adapter.view);
			// Below level 2, SelectCityRunnable loads the next level; at level 2 the tapped city
			// completes the path.
			if (currentLevel < 2) {
				new Thread(new SelectCityRunnable(this)).start();
			} else {
				this.adapter.view.getPreCities(this.adapter.view).add(this.adapter.cities.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The whole preCities list, now ending with this city, goes back under key preCity
				// with result 10000.
				bundle.putParcelableArrayList("preCity", this.adapter.view.getPreCities(this.adapter.view));
				intent.putExtras(bundle);
				this.adapter.view.getActivity(this.adapter.view).setResult(10000, intent);
				this.adapter.view.getActivity(this.adapter.view).finish();
			}
		} else if (this.position == 1) {
			this.adapter.view.getActivity(this.adapter.view).finish();
		} else if (this.position == 0) {
			// At level 2, row 0 also sets result 10001, which CityActivityResultListener answers
			// by finishing its own activity; at level 1, row 0 just finishes.
			int level = this.adapter.view.getLevel(this.adapter.view);
			if (level == 2) {
				this.adapter.view.getActivity(this.adapter.view).setResult(10001);
			}
			this.adapter.view.getActivity(this.adapter.view).finish();
		}
		this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
	}
}
