// Stand-in for the map SDK's manager (the map SDK is not served by any registry): it draws no map
// and asks no map server; it only checks that a key is given, as the app's start needs.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Starts the map SDK with the app's map key.
 */
public class BMapManager {
	/** The permission state that a refused key reports. */
	public static final int PERMISSION_DENIED = 300;

	public BMapManager(Context context) {
	}

	/**
	 * Starts the SDK; an empty key is refused, and the listener is told so.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(PERMISSION_DENIED);
			return false;
		}
		return true;
	}
}
