package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.ImageLoader;

/**
 * Shows a goods item's pictures ("piclist", their server addresses) one at a time at the
 * screen's size, with the place of the shown one ("2/5"). On the first picture a swipe to the
 * right closes it.
 */
public class AlbumActivity extends Activity {
	public final ImageLoader imageLoader = new ImageLoader();
	/** What a picture shows until it is loaded; none is set. */
	public Object displayOptions;
	public int imageWidth;
	public int imageHeight;
	public TouchableView touchableView;
	private String[] paths;
	private Gallery gallery;
	private TextView indexView;
	private AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pictures show at the screen's full pixel size, which is read once at creation.
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		imageHeight = getResources().getDisplayMetrics().heightPixels;
		touchableView = new TouchableView(this);
		touchableView.addView(new AlbumView(this, this));
		setContentView(touchableView);
	}

	/** Shows the title, where there is one; the viewer has no menu actions. */
	public void refresh(String title, ArrayList actions) {
		if (title != null) {
			setTitle(title);
		}
	}

	/** The viewer's frame: while touchable, a swipe to the right closes the viewer. */
	public static final class TouchableView extends FrameLayout {
		private boolean touchable;
		private final GestureDetector detector;

		TouchableView(final Activity activity) {
			super(activity);
			detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
					// A fling counts only where it goes right more than twice as far as it goes up
					// or down. 100 px right with 40 px down closes the viewer, but with 60 px down
					// it does not. The down event can be null when the gesture's start was not
					// seen.
					if (down != null && up.getX() - down.getX() > 2 * Math.abs(up.getY() - down.getY())) {
						activity.finish();
					}
					return false;
				}
			});
		}

		public void setTouchable(boolean touchable) {
			this.touchable = touchable;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			// The detector hears events only while touchable is set.
			if (touchable) {
				detector.onTouchEvent(event);
			}
			// Never intercepts: the detector only watches, and every event still reaches the
			// gallery.
			return false;
		}
	}

	public static String[] getPaths(AlbumActivity activity) {
		return activity.paths;
	}

	public static void setPaths(AlbumActivity activity, String[] paths) {
		activity.paths = paths;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getIndexView(AlbumActivity activity) {
		return activity.indexView;
	}

	public static void setIndexView(AlbumActivity activity, TextView indexView) {
		activity.indexView = indexView;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
	}
}
