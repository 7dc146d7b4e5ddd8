// Stand-in for the map SDK's own-location overlay (the map SDK is not served by any registry): it
// draws nothing.
package com.baidu.mapapi.map;

/**
 * Shows where the user is, with a compass where it is on.
 */
public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(MapView mapView) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
