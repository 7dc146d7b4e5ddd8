package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one picture cell of an evaluation. The adapter argument is not kept.
 */
final class PicViewHolder {
	ImageView picImage;
	TextView progressText;
	View maskView;
	ImageView deleteButton;

	/**
	 * All four views start null; the constructor sets nothing.
	 */
	PicViewHolder(EvaluationPicsAdapter adapter) {
	}
}
