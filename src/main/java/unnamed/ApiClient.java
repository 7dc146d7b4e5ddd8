package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's log and the parsing of the links that its pages hold.
 */
public final class ApiClient {
	private static final String TAG = "client182";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	/**
	 * Reads a page link: "action:N" is the page's action at index N, "actionitems:N" its action
	 * group with id N; anything else is an external link that the web view loads.
	 */
	public static LinkInfo parseLink(Context context, String url) {
		if (url.startsWith("action:")) {
			return new LinkInfo(LinkType.ACTION, url.substring("action:".length()), false);
		}
		if (url.startsWith("actionitems:")) {
			return new LinkInfo(LinkType.ACTIONGROUP, url.substring("actionitems:".length()), false);
		}
		return new LinkInfo(LinkType.URL, url, true);
	}
}
