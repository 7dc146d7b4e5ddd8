package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client182.R;

/**
 * Where the server is and what every request carries: the address setting, the page extension,
 * the login string and the last location fix.
 */
public final class ServerConfig {
	/** Extension of the server's pages, as in "/passport/UserRegAuto.aspx". */
	public static String pageExtension = "aspx";
	/** The login string that the server gave at registration or login. */
	public static String sessionKey = "";
	/** The last location fix as "latitude,longitude", empty before the first. */
	public static String location = "";

	/**
	 * The server address from the app's setting, followed by the given path.
	 */
	public static String getBaseUrl(Context context, String path) {
		return context.getString(R.string.server_url) + path;
	}

	/**
	 * The parameters that every request carries, without a leading separator.
	 */
	public static String getCommonParams(Context context) {
		// The one-argument encode uses the platform's default charset; "31.2,121.4" is sent as
		// "31.2%2C121.4".
		return "LoginStr=" + URLEncoder.encode(sessionKey) + "&Location=" + URLEncoder.encode(location);
	}

	/**
	 * The common parameters to append to a query that has its own: they start with "&".
	 */
	public static String getAuthParams(Context context) {
		// With a leading "&", for appending after a query's own parameters.
		return "&" + getCommonParams(context);
	}
}
