/*
 * Lays out up to nine picture thumbnails in rows of three inside a vertical layout, loads each at
 * its square cell size, and gives each a click listener that holds an intent for the image viewer
 * with the whole picture list.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.ImageViewerActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.LayoutImageClickListener0;
import unnamed.LayoutImageClickListener1;
import unnamed.LayoutImageClickListener2;
import unnamed.LayoutImageClickListener3;
import unnamed.LayoutImageClickListener4;
import unnamed.LayoutImageClickListener5;
import unnamed.LayoutImageClickListener6;
import unnamed.LayoutImageClickListener7;
import unnamed.LayoutImageClickListener8;
import unnamed.LayoutImageFirstClickListener;

/**
 * Up to nine pictures, three to a row, or one across the row; a tap opens the viewer on the
 * tapped picture.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the pictures (ImageRef items). */
	public void setImageResource(BaseActivity activity, List images) {
		// Clears earlier pictures, so each call redraws from the list given; an empty list leaves
		// the view empty.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// Copies all the pictures, even those past the ninth, into an ArrayList, which putExtra
		// takes as a Serializable.
		intent.putExtra("Pictures", new ArrayList(images));
		int count = Math.min(9, images.size());
		// One picture gets half the screen width; more get a third of it less 8 dp. For example,
		// 1080 px wide at density 3 gives 360 − 24 = 336 px.
		int size = images.size() == 1 ? getResources().getDisplayMetrics().widthPixels / 2
				: getResources().getDisplayMetrics().widthPixels / 3 - DensityUtil.dipToPx(activity, 8f);
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// A row starts at 0, 3 and 6, so row is set before the first add, and nine pictures
			// make three rows.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(image, new LayoutParams(size, size));
			// Loads each picture from a URL built for the cell size, into a size-by-size target.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((unnamed.ImageRef) images.get(i)).url, size),
					image, null, size, size, null, 0);
			image.setOnClickListener(images.size() == 1 ? new LayoutImageFirstClickListener(this, intent, images, activity)
					: clickListener(i, intent, images, activity));
		}
	}

	/**
	 * Positions 0 to 7 each map to their own listener class; 8, the last position that the
	 * nine-picture cap allows, falls to the default.
	 */
	private View.OnClickListener clickListener(int position, Intent intent, List images, BaseActivity activity) {
		switch (position) {
		case 0:
			return new LayoutImageClickListener0(this, intent, images, activity);
		case 1:
			return new LayoutImageClickListener1(this, intent, images, activity);
		case 2:
			return new LayoutImageClickListener2(this, intent, images, activity);
		case 3:
			return new LayoutImageClickListener3(this, intent, images, activity);
		case 4:
			return new LayoutImageClickListener4(this, intent, images, activity);
		case 5:
			return new LayoutImageClickListener5(this, intent, images, activity);
		case 6:
			return new LayoutImageClickListener6(this, intent, images, activity);
		case 7:
			return new LayoutImageClickListener7(this, intent, images, activity);
		default:
			return new LayoutImageClickListener8(this, intent, images, activity);
		}
	}
}
