package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.view.WeShopCommentListView;

/**
 * Holds the child views of one comment row so they are found only once.
 */
public final class CommentViewHolder {
	/**
	 * The list view passed in is not kept, so every field starts null and is set after
	 * construction.
	 */
	ImageView avatar;
	TextView authorName;
	ImageView verifiedIcon;
	TextView time;
	TextView content;
	ImageView actionButton;
	TextView helpfulText;
	LayoutImageView images;
	TextView pollText;
	LinearLayout pollStatus;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
