package unnamed;

import android.widget.ImageView;

/**
 * Holds the views of one cell of the album's picture grid. The constructor argument is not stored.
 */
public final class PicGridHolder {
	ImageView thumb;
	ImageView check;

	/**
	 * Both views start null; the constructor sets nothing.
	 */
	PicGridHolder(PicGridAdapter adapter) {
	}
}
