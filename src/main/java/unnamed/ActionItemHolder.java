package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu entry, kept for recycling.
 */
final class ActionItemHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is not kept; the caller fills in the views.
	 */
	ActionItemHolder(ActionListAdapter adapter) {
	}
}
