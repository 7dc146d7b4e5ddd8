/*
 * Button listener that posts a MapToggleRunnable to the map view's handler, so the location toggle
 * runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListMapView;

public final class MapToggleClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public MapToggleClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new MapToggleRunnable(this));
	}
}
