package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.component.LayoutImageView;

/**
 * The views of one row of the detail page's comment list.
 */
final class CommentViewHolder2 {
	/**
	 * The adapter that owns this row. The view fields start null and are set after construction.
	 */
	final CommentListAdapter adapter;
	ImageView avatar;
	TextView userName;
	ImageView typeIcon;
	TextView time;
	TextView content;
	ImageView replyButton;
	TextView deleteView;
	LayoutImageView images;

	CommentViewHolder2(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
}
