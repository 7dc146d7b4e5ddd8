package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.CListView;

import java.util.ArrayList;

/**
 * The rows of a list: each entry's picture, title and description, as a row (style 0) or as a cell
 * of a grid (style 1). A tap runs the entry's default action for a result, so that the list may
 * load again when it comes back.
 */
public final class EntryAdapter extends BaseAdapter {
	/**
	 * A raw list: every element must be a ListEntry, or getView throws ClassCastException.
	 */
	ArrayList items;
	private final BaseActivity activity;
	private final int style;
	private final int imageSize;

	public EntryAdapter(CListView listView, BaseActivity activity, int style, ArrayList items) {
		this.activity = activity;
		this.style = style;
		this.items = items;
		// 48 dp in pixels, e.g. 144 at density 3, used both as the requested image size and the
		// load size.
		this.imageSize = DensityUtil.dipToPx(activity, 48f);
	}

	/**
	 * Replaces the list without copying it and redraws; later changes to that list show at the
	 * next redraw.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		return getView((ListEntry) items.get(position), view);
	}

	final View getView(ListEntry entry, View view) {
		if (view == null) {
			// A recycled view is reused as it is. This holds because style is fixed for the
			// adapter, so it always matches the layout. Any style but 1 gives the row layout.
			view = LayoutInflater.from(activity).inflate(style == 1 ? R.layout.item_grid_cell : R.layout.text_item, null);
		}
		((TextView) view.findViewById(R.id.item_title_text)).setText(entry.title);
		// findViewById gives null where the inflated layout has no description view; the
		// description is then not shown.
		TextView description = (TextView) view.findViewById(R.id.text_item_description);
		if (description != null) {
			description.setText(entry.description);
		}
		ImageView image = (ImageView) view.findViewById(style == 1 ? R.id.item_image : R.id.text_item_icon);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.imageUrl, imageSize), image,
				activity.defaultImage, imageSize, imageSize, null, 0);
		// A new listener on every bind replaces the old one, so a recycled row runs the action of
		// the entry it shows now.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionItem action = entry.defaultAction();
				// An entry without a default action ignores the tap.
				if (action != null) {
					ActionHelper.runAction(activity, action, null, 1, null, null);
				}
			}
		});
		return view;
	}
}
