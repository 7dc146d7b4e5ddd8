/*
 * Hosts a MapView and a locate button at the bottom right in a FrameLayout. setup builds the map,
 * restores it from the screen's saved state and hooks the screen's pause to the map. It then
 * creates the location client and overlay, and loads page 1 of up to 50 entries on a new thread.
 * That result is stored in listData and passed to the activity; when it has entries,
 * MapInitRunnable runs on this view. mapView and popupView are static, so every instance shares
 * them and the latest setup wins. The runnables and listeners read and change the rest through the
 * static accessors.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;
import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ListResult;
import unnamed.MapInitRunnable;
import unnamed.MapItemOverlay;
import unnamed.MapToggleClickListener;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

/**
 * A map that an action opened, with a marker for each entry of its list that has a place: a tap on
 * a marker shows its title, a second tap runs its action. A button turns locating on and off. The
 * map takes back the state that the screen saved, and pauses when the screen leaves the front.
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static: shared by every instance, and each setup replaces it; getMapView reads it without a
	 * view.
	 */
	private static MapView mapView;
	/**
	 * Static too, and written only through setPopupView.
	 */
	private static View popupView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ListResult listData;
	private MapController mapController;
	private MapItemOverlay itemOverlay;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * -1 while no marker is selected.
	 */
	private int selectedIndex = -1;
	/**
	 * Off at the start, matching the off icon that the button starts with.
	 */
	private boolean locating;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	private Button locateButton;

	public CListMapView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		mapView = new MapView(activity);
		addView(mapView);
		// The map is restored from the state the screen saved before any overlay is added to it.
		new MapViewStateRestorer(this).restoreState(activity.savedState);
		// The screen's pause hook now goes to this map.
		activity.pauseCallback = new MapViewPauser(this);
		mapController = mapView.getController();
		locationClient = new LocationClient(activity);
		locationOverlay = new MyLocationOverlay(mapView);
		// The location overlay is on the map from setup onward; whether it draws anything depends
		// on the locate toggle.
		mapView.getOverlays().add(locationOverlay);
		locateButton = new Button(activity);
		locateButton.setBackgroundResource(R.drawable.icon_gcoding_off);
		locateButton.setOnClickListener(new MapToggleClickListener(this));
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.BOTTOM));
		new Thread(new Runnable() {
			public void run() {
				// A null dialog is passed, so no loading dialog shows for this load.
				ApiClient.loadList(activity, handler, action, 1, 50, null, new Consumer<ListResult>() {
					public void accept(ListResult result) {
						listData = result;
						activity.applyResult(result);
						// With no entries the map gets no markers; MapInitRunnable runs only where
						// entries came back.
						if (!result.entries.isEmpty()) {
							new MapInitRunnable(CListMapView.this).run();
						}
					}
				});
			}
		}).start();
	}

	/** Has the location client locate by GPS too. */
	public static void applyLocationOption(CListMapView view) {
		// A fresh option on each call, so only GPS is set and every other setting keeps its
		// default.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		view.locationClient.setLocOption(option);
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static ListResult getListData(CListMapView view) {
		return view.listData;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MapItemOverlay getItemOverlay(CListMapView view) {
		return view.itemOverlay;
	}

	public static void setItemOverlay(CListMapView view, MapItemOverlay overlay) {
		view.itemOverlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}
