/*
 * Turns a list of related users into rows, each with a round avatar and the user's nickname. A tap
 * on a row runs a person-page action that carries that user's id. The adapter keeps a reference to
 * the list it was given rather than a copy, so later changes to that list appear once the list
 * view redraws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * The people related to a person, a row each with picture and name; a tap opens that person's
 * page (action type 200009).
 */
public final class PersonRelatedAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<UserInfo> items;

	/**
	 * The page view argument is not stored; only the activity and the list are kept.
	 */
	public PersonRelatedAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<UserInfo> items) {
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

	/**
	 * convertView is ignored, so every call builds and returns a new row and nothing is recycled.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfo user = items.get(position);
		LinearLayout row = new LinearLayout(activity);
		// One pixel size, from 40dp, serves both the view's layout and the size asked of the image
		// URL.
		int size = DensityUtil.dipToPx(activity, 40f);
		ImageView avatar = new RoundImageView(activity);
		row.addView(avatar, new LinearLayout.LayoutParams(size, size));
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, user.avatarUrl, size), avatar, size, size, null, 0);
		TextView name = new TextView(activity);
		name.setText(user.nickname);
		row.addView(name);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionItem action = new ActionItem();
				action.actionType = ActionHelper.TYPE_PERSON;
				// The anonymous listener captures user; for example, a user id of 42 gives the
				// parameter "&hpUid=42".
				action.actionParam = "&hpUid=" + user.userId;
				ActionHelper.runAction(activity, action, null);
			}
		});
		return row;
	}
}
