/*
 * Builds one list row per friend post, each built anew in code: a vertical layout with the
 * writer's round avatar, name, time, text and a summary line, then a horizontal strip whose
 * content depends on the post's type. Types 1 to 3 fill the strip with pictures from the post's
 * URL lists and set tap listeners that run a part's action. Any other type adds a picture grid
 * built from the text part's URLs. Each branch records the views it made in a holder of its own
 * kind and stores that holder as the row's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopFriendDynamicView;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of the user's friends, a row each by its kind: text with a card (1), video (2), up to
 * five pictures with likes and a comment (3), text with a grid of pictures (4). A tap on a picture
 * of the grid opens the picture viewer; on a card, a video or the like button, its action.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * A raw list whose elements getView casts to DynamicItem, so it must hold only posts.
	 */
	public ArrayList items;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: every call builds a new row and holder and starts new image
		// loads for it.
		DynamicItem item = (DynamicItem) items.get(position);
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		RoundImageView avatar = new RoundImageView(activity);
		// 40 dp in pixels, for example 80 px at density 2.0 (40 × 2 + 0.5, cut down to whole
		// pixels); the avatar and the type 1 and type 3 pictures use it, and type 2 doubles it.
		int size = DensityUtil.dipToPx(activity, 40f);
		row.addView(avatar, new LinearLayout.LayoutParams(size, size));
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.user.avatarUrl, size), avatar, size, size, null, 0);
		TextView name = text(row, item.user.nickname);
		TextView time = text(row, item.time);
		TextView content = text(row, item.content);
		// only the writer sees the reply line of their own post
		TextView reply = text(row, item.textContent.summary);
		reply.setVisibility(item.user.userId == activity.userInfo.userId ? View.VISIBLE : View.GONE);
		LinearLayout images = new LinearLayout(activity);
		row.addView(images);
		// Types other than 1, 2 and 3, type 4 and any unknown type alike, take the grid branch at
		// the end.
		switch (item.type) {
		case 1: {
			FriendDynamicTextHolder holder = new FriendDynamicTextHolder(view);
			holder.avatarView = avatar;
			holder.nameView = name;
			holder.timeView = time;
			holder.contentView = content;
			holder.replyView = reply;
			holder.imagesLayout = images;
			// imagesLayout and infoLayout are the same strip, so the listener below makes the
			// whole strip, picture and summary alike, run the product action.
			holder.infoLayout = images;
			// Only the first product picture is shown; with no product pictures, image returns
			// null and holder.image stays null.
			holder.image = image(images, item.productContent.imageUrls, 0, size);
			holder.extraText = text(images, item.productContent.summary);
			holder.infoLayout.setOnClickListener(new RunActionClickListener(activity, item.productContent.action));
			row.setTag(holder);
			break;
		}
		case 2: {
			FriendDynamicVideoHolder holder = new FriendDynamicVideoHolder(view);
			holder.avatarView = avatar;
			holder.nameView = name;
			holder.timeView = time;
			holder.contentView = content;
			holder.replyView = reply;
			holder.imagesLayout = images;
			holder.videoLayout = images;
			// Up to three product pictures in squares twice the avatar's size; any slot past the
			// list's end stays null.
			holder.image1 = image(images, item.productContent.imageUrls, 0, size * 2);
			holder.image2 = image(images, item.productContent.imageUrls, 1, size * 2);
			holder.image3 = image(images, item.productContent.imageUrls, 2, size * 2);
			holder.videoLayout.setOnClickListener(new RunActionClickListener(activity, item.productContent.action));
			row.setTag(holder);
			break;
		}
		case 3: {
			FriendDynamicFullHolder holder = new FriendDynamicFullHolder(view);
			holder.avatarView = avatar;
			holder.nameView = name;
			holder.timeView = time;
			holder.contentView = content;
			holder.replyView = reply;
			holder.imagesLayout = images;
			// Five slots are filled from the text part's pictures; with two URLs, for example,
			// slots 2 to 4 stay null and only two images join the strip.
			ImageView[] slots = new ImageView[5];
			for (int i = 0; i < slots.length; i++) {
				slots[i] = image(images, item.textContent.imageUrls, i, size);
			}
			holder.image1 = slots[0];
			holder.image2 = slots[1];
			holder.image3 = slots[2];
			holder.image4 = slots[3];
			holder.image5 = slots[4];
			// The likes, comment and like button lines go on the row itself, below the strip, not
			// inside it.
			holder.likeView = text(row, item.productContent.summary);
			holder.commentView = text(row, item.textContent.text);
			holder.praiseView = text(row, activity.getString(R.string.wenshoplike_titile));
			// The like button runs the text part's action, not the product part's action.
			holder.praiseView.setOnClickListener(new RunActionClickListener(activity, item.textContent.action));
			row.setTag(holder);
			break;
		}
		default: {
			FriendDynamicGridHolder holder = new FriendDynamicGridHolder(view);
			holder.avatarView = avatar;
			holder.nameView = name;
			holder.timeView = time;
			holder.contentView = content;
			holder.replyView = reply;
			holder.imagesLayout = images;
			holder.infoLayout = images;
			holder.gridImages = new LayoutImageView(activity);
			// The grid sits below the strip, which stays empty in this branch.
			row.addView(holder.gridImages);
			List pictures = new ArrayList();
			// A post with no Images list has null imageUrls, and the grid then gets an empty list.
			for (int i = 0; item.textContent.imageUrls != null && i < item.textContent.imageUrls.size(); i++) {
				ImageRef picture = new ImageRef();
				picture.url = item.textContent.imageUrls.get(i);
				// The URL also serves as the picture's source id.
				picture.sourceId = picture.url;
				pictures.add(picture);
			}
			holder.gridImages.setImageResource(activity, pictures);
			row.setTag(holder);
		}
		}
		return row;
	}

	/**
	 * Appends a TextView with the given text to the parent and returns it; a null text shows as
	 * empty.
	 */
	private TextView text(LinearLayout parent, String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		parent.addView(view);
		return view;
	}

	/** The picture at this place of the list in a square of this size; none where the list is shorter. */
	private ImageView image(LinearLayout parent, ArrayList<String> urls, int index, int size) {
		// Indexes count from 0, so with three URLs index 3 is past the end; then no view is added,
		// which leaves no empty square in the strip.
		if (urls == null || index >= urls.size()) {
			return null;
		}
		ImageView image = new ImageView(activity);
		parent.addView(image, new LinearLayout.LayoutParams(size, size));
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, urls.get(index), size), image, size, size, null, 0);
		return image;
	}
}
