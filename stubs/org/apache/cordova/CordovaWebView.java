// Stand-in for the PhoneGap (Cordova) SDK's web view, which can't be had here: a plain WebView with
// the plugin manager that the app registers its plugin with. Only the members that the app calls.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
	}
}
