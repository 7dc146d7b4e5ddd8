// Stand-in for the map SDK's itemized overlay (the map SDK is not served by any registry). It draws
// nothing; a tap on the map at an item's point is a tap on that item.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers on the map, told which one is tapped.
 */
public class ItemizedOverlay extends Overlay {
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> items) {
		this.items.addAll(items);
	}

	/** A tap on the item at this index. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map: the item at that point, where there is one, is tapped. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			// Exact points only; the SDK hit-tests the drawn marker.
			if (items.get(i).getPoint().equals(point)) {
				return onTap(i);
			}
		}
		return false;
	}
}
