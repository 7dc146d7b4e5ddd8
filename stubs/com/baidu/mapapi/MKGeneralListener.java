// Stand-in for the map SDK's listener of its start (the map SDK is not served by any registry).
package com.baidu.mapapi;

/**
 * Told by the map manager whether the network and the map key work.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
