/*
 * Flips the map view's locating flag and applies the new state. When switched on, it starts the
 * location client if needed, applies options, requests a fix, enables the compass and shows the
 * active icon. When switched off, it stops the client and the compass and shows the off icon.
 */
package unnamed;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CListMapView;

final class MapToggleRunnable implements Runnable {
	private MapToggleClickListener listener;
	MapToggleRunnable(MapToggleClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The flag is inverted first and then read back, so successive runs alternate between the
		// two branches.
		CListMapView.setLocating(listener.mapView,
				!CListMapView.isLocating(listener.mapView));
		if(CListMapView.isLocating(listener.mapView)){
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if(!CListMapView.getLocationClient(listener.mapView).isStarted()){
				CListMapView.getLocationClient(listener.mapView).start();
			}
			CListMapView.applyLocationOption(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getLocationOverlay(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.icon_gcoding);
		} else {
			if(CListMapView.getLocationClient(listener.mapView).isStarted()){
				CListMapView.getLocationClient(listener.mapView).stop();
			}
			CListMapView.getLocationOverlay(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.icon_gcoding_off);
		}
	}
}
