/*
 * Shows a place from the map, using the MapItem passed as "mapitem", laid out by MapCardLayout.
 * The view fields start null and are set only through the static setters; the getters return them
 * to other classes. startLoading posts a MapCardLoader to the main-looper handler, so the loader
 * runs on the main thread even when started elsewhere. The picture size is one value, computed
 * once, so the picture is always square.
 */
package cn.zhui.client182;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ListEntry;
import unnamed.MapCardLayout;
import unnamed.MapCardLoader;

/**
 * The card of a place on the map ("mapitem"): its picture, name, address, details and phone; a tap
 * on the phone dials it.
 */
public class MapCardActivity extends Activity {
	public final ImageLoader imageLoader = new ImageLoader();
	/** What shows until the picture is there. */
	public Drawable defaultImage;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ListEntry.MapItem card;
	private int imageSize;
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView detailView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Icon from the app resources, public so that other classes can show it while the real
		// picture is still loading.
		defaultImage = getResources().getDrawable(R.drawable.icon);
		// The extra must hold a ListEntry.MapItem; anything else fails this cast during onCreate.
		card = (ListEntry.MapItem) getIntent().getSerializableExtra("mapitem");
		// 96 density-independent units converted to pixels once. getImageWidth and getImageHeight
		// both return this value.
		imageSize = DensityUtil.dipToPx(this, 96f);
		setContentView(new MapCardLayout(this, this));
	}

	public void setTitleText(CharSequence title, CharSequence subtitle) {
		// A null subtitle leaves the title alone; otherwise the two are joined by one space, for
		// example "Cafe" and "2F" give "Cafe 2F".
		setTitle(subtitle == null ? title : title + " " + subtitle);
	}

	/** Fills the card in on the main thread. */
	public static void startLoading(MapCardActivity activity) {
		// Posting rather than calling directly defers the loader to a later turn of the main loop,
		// so this method may be called from any thread.
		activity.handler.post(new MapCardLoader(activity));
	}

	public static ListEntry.MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	/**
	 * Returns the same field as getImageHeight.
	 */
	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	/**
	 * The image, name, address, detail and phone fields stay null until classes outside call these
	 * setters.
	 */
	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDetailView(MapCardActivity activity) {
		return activity.detailView;
	}

	public static void setDetailView(MapCardActivity activity, TextView view) {
		activity.detailView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.phoneLayout = layout;
	}
}
