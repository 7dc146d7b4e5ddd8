package unnamed;

import android.content.Context;

/**
 * Screen units and the app's resources by name.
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

	/** The id of the app's drawable with this name, 0 where there is none. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
