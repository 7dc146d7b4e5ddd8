package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one category row, kept for recycling.
 */
final class CategoryHolder {
	TextView label;
	ImageView icon;

	/**
	 * Keeps nothing of the adapter; label and icon start null.
	 */
	CategoryHolder(CategoryAdapter adapter) {
	}
}
