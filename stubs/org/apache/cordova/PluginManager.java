// Stand-in for the PhoneGap (Cordova) SDK's plugin manager, which can't be had here: it keeps the
// services that the app registers, by name. It runs no plugin: the pages here call none.
package org.apache.cordova;

import java.util.HashMap;

public class PluginManager {
	private final HashMap<String, String> services = new HashMap<String, String>();

	/** Registers the plugin class that serves the named service. */
	public void addService(String service, String className) {
		services.put(service, className);
	}
}
