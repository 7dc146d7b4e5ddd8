// Stand-in for the location SDK's client (the map SDK is not served by any registry): it starts
// and stops, and reports no fix.
package com.baidu.location;

import android.content.Context;

/**
 * Locates the device on request while started.
 */
public class LocationClient {
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix; there is none here. */
	public int requestLocation() {
		// Answers 0 when started, yet no fix ever follows, unlike the SDK.
		return started ? 0 : 1;
	}
}
