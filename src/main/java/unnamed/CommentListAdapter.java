/*
 * Binds a list of Comment objects to the rows of the detail page's comment list. Each row's views
 * are looked up once, kept in a CommentViewHolder2 tag and reused when Android recycles the row.
 * Text parts holding an empty string are hidden, while images, user type and the delete control
 * follow their own rules. Each bind attaches fresh delete, reply and avatar listeners that carry
 * the comment and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Row listeners and runnables reach the page through this field.
	 */
	final WeShopDetailPageView pageView;

	/**
	 * Raw list shared with RemoveAnimationListener, which removes deleted comments from it
	 * directly; its entries are cast to Comment.
	 */
	ArrayList comments;
	private LayoutInflater inflater;
	/**
	 * Avatar edge in pixels, 40dp converted once through DensityUtil.dipToPx, used both for the
	 * requested image URL size and for the loader's target size.
	 */
	private int avatarSize;

	public CommentListAdapter(WeShopDetailPageView pageView, ArrayList comments) {
		this.pageView = pageView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
		this.comments = comments;
		avatarSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(pageView), 40.0f);
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when a comment is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		Comment comment = (Comment) comments.get(position);
		CommentViewHolder2 temp;
		// A null entry returns convertView unbound, which is null when no recycled row is passed
		// in.
		if (comment != null) {
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.comment_list_item, null);
				temp = new CommentViewHolder2(this);
				temp.avatar = ((ImageView) convertView.findViewById(R.id.userhead));
				temp.userName = ((TextView) convertView.findViewById(R.id.username));
				temp.typeIcon = ((ImageView) convertView.findViewById(R.id.type));
				temp.time = ((TextView) convertView.findViewById(R.id.time));
				temp.content = ((TextView) convertView.findViewById(R.id.content));
				temp.replyButton = ((ImageView) convertView.findViewById(R.id.reply));
				// The praiseCount view serves as the delete control for the row.
				temp.deleteView = ((TextView) convertView.findViewById(R.id.praiseCount));
				temp.images = ((LayoutImageView) convertView.findViewById(R.id.image));
				convertView.setTag(temp);
			} else {
				temp = (CommentViewHolder2) convertView.getTag();
			}
			// A null image list and an empty one both hide the image area, so a recycled row does
			// not keep an earlier comment's images.
			if ((comment.images == null) || (comment.images.size() <= 0)) {
				temp.images.setVisibility(View.GONE);
			} else {
				temp.images.setVisibility(View.VISIBLE);
				temp.images.setImageResource(WeShopDetailPageView.getActivity(pageView), comment.images);
			}
			// equals is called on the field itself, so avatarUrl, userName, time and content must
			// be non-null; an empty string hides the matching view.
			if (!comment.avatarUrl.equals("")) {
				temp.avatar.setVisibility(View.VISIBLE);
				// The URL is built for an avatarSize by avatarSize image, and the activity's
				// default image is passed as the placeholder.
				WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient
				                                                              .buildImageUrl(WeShopDetailPageView.getActivity(pageView), comment.avatarUrl, avatarSize, avatarSize),
				                                                              temp.avatar, WeShopDetailPageView.getActivity(pageView).defaultImage, this.avatarSize, this.avatarSize, null,
				                                                              0);
			} else {
				temp.avatar.setVisibility(View.GONE);
			}
			if (!comment.userName.equals("")) {
				temp.userName.setVisibility(View.VISIBLE);
				temp.userName.setText(comment.userName);
			} else {
				temp.userName.setVisibility(View.GONE);
			}
			// userType 0 hides the icon, 1 shows the verified icon and any other value shows the
			// other icon.
			if (comment.userType != 0) {
				temp.typeIcon.setVisibility(View.VISIBLE);
				if (comment.userType == 1) {
					temp.typeIcon.setImageResource(R.drawable.user_type_verified);
				} else {
					temp.typeIcon.setImageResource(R.drawable.user_type_other);
				}
			} else {
				temp.typeIcon.setVisibility(View.GONE);
			}
			if (!comment.time.equals("")) {
				temp.time.setVisibility(View.VISIBLE);
				temp.time.setText(comment.time);
			} else {
				temp.time.setVisibility(View.GONE);
			}
			if (!comment.content.equals("")) {
				temp.content.setVisibility(View.VISIBLE);
				temp.content.setText(comment.content);
			} else {
				temp.content.setVisibility(View.GONE);
			}
			// Only deletable comments show the delete control, though its listener below is
			// attached either way.
			if (comment.deletable) {
				temp.deleteView.setVisibility(View.VISIBLE);
			} else {
				temp.deleteView.setVisibility(View.GONE);
			}
			// New listeners are made on each bind so they carry this row's current comment and
			// position, not those of the row's earlier use.
			temp.deleteView.setOnClickListener(new LikeClickListener(this, comment, position));
			temp.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
			temp.avatar.setOnClickListener(new UserClickListener(this, comment));
		}
		return convertView;
	}

}
