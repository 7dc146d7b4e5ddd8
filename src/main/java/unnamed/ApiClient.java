package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;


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
	 * Loads a page of the list at this address, the server's own where it starts with "/", with
	 * the list's parameters, the extra ones and the common ones.
	 */
	public static ListResult fetchList(Context context, String url, String extra, int page, int pageSize,
			String params) throws Exception {
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
		full += (full.indexOf('?') == -1 ? "?" : "&") + params + extra + "&CurrentPage=" + page + "&PageSize="
				+ pageSize + ServerConfig.getAuthParams(context);
		return new ListResult(HttpClient.request(context, full, 0, true, false));
	}

	/** The first page of the user's favourites, as FavListLoadTask loads them. */
	public static ListResult fetchCurrent(Context context) throws Exception {
		return fetchList(context, "/weshop/item/WsItemFavList." + ServerConfig.pageExtension, "", 1, 20, "");
	}

	/**
	 * Loads a page of the action's list on the calling thread, then on the main thread dismisses
	 * the dialog, where there is one, and hands the page to the receiver, or shows why it failed.
	 */
	public static void loadList(BaseActivity activity, Handler handler, ActionItem action, int page, int pageSize,
			Dialog dialog, Consumer<ListResult> receiver) {
		ListResult result = null;
		try {
			result = fetchList(activity, action.requestUrl, "", page, pageSize, action.actionParam);
		} catch (Exception e) {
			log("list not loaded: " + e);
		}
		ListResult loaded = result;
		handler.post(() -> {
			if (dialog != null) {
				dialog.dismiss();
			}
			if (loaded == null) {
				ActionHelper.showError(activity, activity.getString(R.string.connection_error), null);
			} else if (!loaded.status.success) {
				ActionHelper.showError(activity, loaded.status.message, loaded.status);
			} else {
				receiver.accept(loaded);
			}
		});
	}
}
