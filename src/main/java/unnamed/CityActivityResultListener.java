/*
 * Forwards the outcome of a city picker started with request code 60234. Result 10000 is passed up
 * with its data and the activity finishes, result 10001 only finishes, and anything else is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopSelectCityView;

public final class CityActivityResultListener implements ActivityResultListener {

	private WeShopSelectCityView view;
	
	public CityActivityResultListener(WeShopSelectCityView weShopSelectCityView) {
		this.view = weShopSelectCityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The data is passed up unchanged, so the preCity list set by CityClickListener reaches
		// whatever started this activity.
		if (requestCode == 60234 && resultCode == 10000) {
			view.getActivity(view).setResult(10000, data);
			view.getActivity(view).finish();
		} else if (requestCode == 60234 && resultCode == 10001) {
			view.getActivity(view).finish();
		}
	}
}
