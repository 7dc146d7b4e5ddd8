// Stand-in for the map SDK's controller (the map SDK is not served by any registry): there is no
// map to move.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Where the map looks and how near.
 */
public class MapController {
	public void setZoom(int zoom) {
	}

	public void setCenter(GeoPoint center) {
	}

	public void enableClick(boolean clickable) {
	}
}
