package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and title views of one row of the viewer's action list.
 */
public final class ImageViewHolder {
    ImageView iconView;
    TextView titleView;

    /**
     * Keeps nothing of the adapter; the caller fills the fields.
     */
    ImageViewHolder(ImageListAdapter adapter) {
    }
}
