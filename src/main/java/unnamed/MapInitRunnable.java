/*
 * Prepares the map for a list of entries. It centres the map on the first entry's coordinates at
 * zoom 14, adds a marker overlay built from all entries with a gray pin drawable, and adds a
 * hidden popup view. Each step reads the list data, map controller and map view through the list
 * map view's static accessors.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable {
	private CListMapView mapView;

	public MapInitRunnable(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void run() {
		// Coordinates are decimal-degree strings scaled to integer millionths, so "31.25" becomes
		// 31250000. An empty entry list or a non-numeric string throws here, before anything is
		// set up.
		GeoPoint geoPoint = new GeoPoint(
				(int) (Double.parseDouble(CListMapView.getListData(mapView).entries.get(0).info.mapItem.latitude) * 1E6),
				(int) (Double.parseDouble(CListMapView.getListData(mapView).entries.get(0).info.mapItem.longitude) * 1E6));
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geoPoint);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		
		Drawable drawable = mapView.getResources().getDrawable(R.drawable.pins_gray);
		// The marker drawable needs explicit bounds to have a size to draw at; its intrinsic size
		// is used.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView,
				drawable, CListMapView.getListData(mapView).entries, CListMapView.getMapView()));
		// The overlay is attached to the map first and filled with items next, and refresh then
		// redraws the map with them.
		CListMapView.getMapView().getOverlays()
				.add(CListMapView.getItemOverlay(mapView));
		CListMapView.getItemOverlay(mapView).addItem(
				CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView
				.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater()
						.inflate(R.layout.map_item, null));
		CListMapView.getMapView().addView(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, null,
						Gravity.LEFT | Gravity.TOP));
		// The popup is added at wrap-content size with a null point and top-left gravity, and
		// stays hidden until something shows it.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
