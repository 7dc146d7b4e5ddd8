package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Screen units, the app's resources by name, and names for cache files.
 */
public final class DensityUtil {
	/** Pixels for a length in dp on this screen. */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the app's layout with this name, 0 where there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** A name for a file that caches what the URL holds: the MD5 of the URL in hex. */
	public static String getCacheKey(String url) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
