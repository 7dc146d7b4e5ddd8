package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client182.R;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Screen units, the app's resources by name, and names for cache files.
 */
public final class DensityUtil {
	/** Pixels for a length in dp on this screen. */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 1 dp gives 1.5 +
		// 0.5 = 2 px, and 48 dp gives 72 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the app's layout with this name, 0 where there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** A name for a file that caches what the URL holds: the MD5 of the URL in hex. */
	public static String getCacheKey(String url) throws Exception {
		// The URL's bytes are hashed as UTF-8, so the same URL always gives the same key.
		byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
		// Signum 1 keeps the number positive, so there is no minus sign. %032x pads leading zeros,
		// so the key is always 32 hex characters.
		return String.format("%032x", new BigInteger(1, digest));
	}

	/**
	 * Whether the user is logged in, that is the app holds the login string that the server gave;
	 * where not, says so.
	 */
	public static boolean checkLogin(Context context) {
		// Callers only need to stop on false, because the toast is already shown here.
		if (ServerConfig.sessionKey.equals("")) {
			Toast.makeText(context, R.string.weshop_login_remind, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** Whether a network connection is there. */
	public static boolean isNetworkAvailable(Context context) {
		// getActiveNetworkInfo gives null where no network is active, which counts as unavailable.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The id of the app's drawable with this name, 0 where there is none. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The picture as a JPEG to upload; recycled afterwards where asked. */
	public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 80 of 100. Compressing must come before recycling; a recycled bitmap must not be
		// used again.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
