package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the server into image views, off the main thread, keeping each loaded
 * picture for the next view that shows it.
 */
public final class ImageLoader {
	/**
	 * Static, so all loaders share these two worker threads; at most two pictures load at once.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Shared by all loaders and keyed by url; workers write it while the main thread reads it, so
	 * every use synchronizes on it.
	 */
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Shows the picture in the view. The placeholder (a Bitmap or a Drawable) shows until it is
	 * there; width and height, where above 0, are the size that it is shown at. With flags 5 the
	 * url is the id of a picture on the phone, shown as its thumbnail.
	 */
	public void loadImage(Context context, String url, ImageView view, Object placeholder, int width, int height,
			Object callback, int flags) {
		if (placeholder instanceof Bitmap) {
			view.setImageBitmap((Bitmap) placeholder);
		} else if (placeholder instanceof Drawable) {
			view.setImageDrawable((Drawable) placeholder);
		}
		// Marks the url this view should show now; the posted result checks this tag.
		view.setTag(view.getId(), url);
		synchronized (cache) {
			// A cached picture shows at once, over the placeholder. It is the bitmap scaled for
			// the first request, whatever size this call asks for.
			if (cache.containsKey(url)) {
				view.setImageBitmap(cache.get(url));
				return;
			}
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					// With flags 5 the url must parse as a long; if not, parseLong throws and is
					// logged below like a failed download.
					bitmap = flags == 5 ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null)
							: HttpClient.downloadBitmap(context, url);
				} catch (Exception e) {
					ApiClient.log("no picture at " + url + ": " + e);
				}
				// Nothing is cached on failure, so a later call tries again; the placeholder
				// stays.
				if (bitmap == null) {
					return;
				}
				if (width > 0 && height > 0) {
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				}
				Bitmap loaded = bitmap;
				synchronized (cache) {
					cache.put(url, loaded);
				}
				// Views may only be changed on the main thread, hence the post.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A recycled view may show another picture by now.
						if (url.equals(view.getTag(view.getId()))) {
							view.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, Object callback, int flags) {
		loadImage(context, url, view, null, width, height, callback, flags);
	}
}
