package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text item row, kept for recycling.
 */
final class TextItemViewHolder {
	TextView title;
	TextView description;
	ImageView icon;

	/**
	 * Both adapters share this holder; neither constructor keeps its adapter.
	 */
	TextItemViewHolder(TextItemAdapter adapter) {
	}

	TextItemViewHolder(TextItemAdapter2 adapter) {
	}
}
