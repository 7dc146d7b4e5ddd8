/*
 * Baidu map overlay that shows a marker for each list entry with coordinates and handles taps on
 * those markers. The constructor parses each entry's latitude and longitude strings into a
 * GeoPoint and adds an overlay item to the map view's shared item list. A first tap on a marker
 * moves the popup over it, shows the entry title and records the marker as selected. A second tap
 * on the selected marker runs that entry's default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client182.MapCardActivity;
import cn.zhui.client182.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapView listMapView;
	private ArrayList entries;
	private GeoPoint[] points;
	private TextView titleView;

	public MapItemOverlay(CListMapView listMapView, Drawable marker,
			ArrayList entries, MapView mapView) {
		super(marker, mapView);
		this.listMapView = listMapView;
		this.entries = entries;
		// points is indexed like entries, so slots for entries with an empty latitude or longitude
		// stay null.
		this.points = new GeoPoint[entries.size()];
		int i = 0;
		while (i < this.points.length) {
			if ((!((ListEntry) entries.get(i)).info.mapItem.latitude.equals(""))
					&& (!((ListEntry) entries.get(i)).info.mapItem.longitude.equals(""))) {
				// GeoPoint takes microdegrees: a latitude of "39.9" becomes 39900000, and the int
				// cast truncates toward zero.
				this.points[i] = new GeoPoint((int) (1000000.0D * Double
						.parseDouble(((ListEntry) entries.get(i)).info.mapItem.latitude)),
						(int) (1000000.0D * Double
								.parseDouble(((ListEntry) entries.get(i)).info.mapItem.longitude)));
				// Overlay items are added only for entries with coordinates, so once one entry is
				// skipped, item positions no longer match entry positions: onTap finds the entry by
				// its point.
				CListMapView.getOverlayItems(listMapView).add(
						new OverlayItem(this.points[i], "", ""));
			}
			i++;
		}
	}

	@Override
	protected final boolean onTap(int index) {
		// The tapped item's entry is the one whose point it shows.
		int entryIndex = 0;
		// Matches by reference, because each overlay item holds the very GeoPoint stored in
		// points. Example: if only entries 0 and 2 have coordinates, item 1 holds points[2], so
		// the loop stops at 2.
		while (this.points[entryIndex] != CListMapView.getOverlayItems(this.listMapView)
				.get(index).getPoint())
			entryIndex++;
		// A tap on the already selected marker opens its entry; any other tap only selects the
		// marker and shows the popup.
		if (CListMapView.getSelectedIndex(this.listMapView) == index) {
			ListEntry entry = (ListEntry) this.entries
					.get(entryIndex);
			// The first action flagged isDefault wins, with the first action as fallback; an entry
			// with no actions does nothing.
			if ((entry.actions != null) && (entry.actions.size() > 0)) {
				ActionItem action = entry.actions
						.get(0);
				for (int i = 0; i < entry.actions.size(); i++)
					if (entry.actions.get(i).isDefault) {
						action = entry.actions
								.get(i);
						break;
					}
				if (action != null) {
					// Resets the selection so the next tap on this marker shows the popup again
					// instead of reopening.
					CListMapView.setSelectedIndex(this.listMapView, -1);
					// Action type 16 opens MapCardActivity with the entry's map item; every other
					// type goes to the generic action runner.
					if (action.actionType == 16) {
						Intent intent = new Intent(
								CListMapView.getActivity(this.listMapView), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem",
								entry.info.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.listMapView).startActivity(
								intent);
					} else {
						ActionHelper.runAction(CListMapView.getActivity(this.listMapView),
								action, null);
					}
				}
			}
		} else {
			// Re-anchors the popup at the tapped marker's point, bottom-centred so it sits above
			// the point.
			GeoPoint point = CListMapView.getOverlayItems(this.listMapView)
					.get(index).getPoint();
			CListMapView
					.getMapView()
					.updateViewLayout(
							CListMapView.getPopupView(),
							new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
								MapView.LayoutParams.WRAP_CONTENT, point,
								Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.titleView = ((TextView) CListMapView.getPopupView().findViewById(R.id.map_card_name));
			this.titleView.setText(((ListEntry) this.entries.get(entryIndex)).info.mapItem.title);
			CListMapView.setSelectedIndex(this.listMapView, index);
		}
		// Reports the item tap as handled in both branches.
		return true;
	}
	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		// Any map tap hides the popup before the base class dispatches item taps.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
