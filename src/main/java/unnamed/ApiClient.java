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

	/**
	 * Where a picture that the server names is, asked for at this size; a size of 0 leaves it
	 * as it is.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, "/images/" + url);
		if (width <= 0) {
			return full;
		}
		return full + (full.indexOf('?') == -1 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** A square picture of this size. */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
	}

	/**
	 * Loads the page at this address, the server's own where it starts with "/", with these
	 * parameters and the common ones.
	 */
	public static ModulePage loadModulePage(Context context, String url, String params) throws Exception {
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
		full += (full.indexOf('?') == -1 ? "?" : "&") + ServerConfig.getCommonParams(context);
		if (params != null && !params.equals("")) {
			full += "&" + params;
		}
		return new ModulePage(HttpClient.request(context, full, 0, true, false));
	}

	/**
	 * One page of the user's orders, pageSize to a page.
	 */
	public static OrderData fetchOrders(Context context, long userId, int pageSize, int page) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderList." + ServerConfig.pageExtension)
				+ "?UID=" + userId + "&PageSize=" + pageSize + "&CurrentPage=" + page + ServerConfig.getAuthParams(context);
		return new OrderData(HttpClient.request(context, url, 0, true, false));
	}
}
