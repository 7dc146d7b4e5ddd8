package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one picture item, kept for recycling.
 */
final class ItemViewHolder {
	ImageView image;
	TextView title;

	/**
	 * Keeps nothing of the adapter; the caller fills the fields.
	 */
	ItemViewHolder(ItemGridAdapter adapter) {
	}
}
