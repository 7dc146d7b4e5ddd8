/*
 * Records each location fix on the activity and as a "latitude,longitude" string in the server
 * config. A fix, or a provider being disabled, then triggers the content load on a new thread. The
 * load starts only while no page data exists and no load has started yet. Provider status changes
 * are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client182.main;

public final class LocationUpdateListener implements LocationListener {
	private main activity;

	public LocationUpdateListener(main activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(this.activity, location);
		ServerConfig.location = main.getLocation(this.activity).getLatitude() + ","
				+ main.getLocation(this.activity).getLongitude();
		if (main.getPageData(this.activity) == null) {
			ApiClient.log("locationManager.removeUpdates");
			// Only fixes from the network provider stop updates here. Fixes from any other
			// provider leave the listener registered.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
				main.getLocationManager(this.activity).removeUpdates(this);
			}
			// The load-started check keeps a fix and a disabled provider from both starting the
			// load.
			if (!main.isLoadStarted(this.activity)) {
				ApiClient.log("loadContent 3");
				main.setLoading(this.activity, true);
				new Thread(main.getLoadTask(this.activity)).start();
			}
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	// Provider被disable时触发此函数，比如GPS被关闭
	@Override
	public final void onProviderDisabled(String provider) {
		// The load starts here without a new location, under the same conditions as after a fix.
		if (main.getPageData(this.activity) == null) {
			if (!main.isLoadStarted(this.activity)) {
				main.setLoading(this.activity, true);
				new Thread(main.getLoadTask(this.activity)).start();
			}
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		switch (status) {
		// GPS状态为可见时
		case LocationProvider.AVAILABLE:
			ApiClient.info("GPS", "当前GPS状态为可见状态");
			break;
		// GPS状态为服务区外时
		case LocationProvider.OUT_OF_SERVICE:
			ApiClient.info("GPS", "当前GPS状态为服务区外状态");
			break;
		// GPS状态为暂停服务时
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiClient.info("GPS", "当前GPS状态为暂停服务状态");
			break;
		default:
			break;

		}
	}
}
