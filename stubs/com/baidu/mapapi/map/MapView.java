// Stand-in for the map SDK's map view (the map SDK is not served by any registry): a plain frame
// that holds the views put on the map and its overlays, and draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The map, its controller and its overlays.
 */
public class MapView extends FrameLayout {
	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	/** Draws the map again with its overlays. */
	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onRestoreInstanceState(Bundle state) {
	}

	/**
	 * Where a view put on the map goes: at a point of the map, or by its alignment where the point
	 * is null.
	 */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			// The point is ignored; the SDK pins the view at it.
			super(width, height, alignment);
			this.point = point;
		}
	}
}
