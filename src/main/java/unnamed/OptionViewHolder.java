package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row: its label and its icon.
 */
final class OptionViewHolder {
    TextView textView;
    ImageView iconView;

    /**
     * The adapter argument is not kept; the views are set after creation.
     */
    OptionViewHolder(OptionListAdapter adapter) {
    }
}
