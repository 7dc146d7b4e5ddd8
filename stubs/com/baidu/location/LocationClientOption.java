// Stand-in for the location SDK's options (the map SDK is not served by any registry).
package com.baidu.location;

/**
 * How the location client locates.
 */
public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}
}
