/*
 * Shows the picture of one content item, looked up by the "SourceID" extra, in an image view that
 * fills the window. onCreate builds the view and starts a worker thread, because the server call
 * in load must stay off the main thread. Every outcome is posted back through the main-looper
 * handler, because views may only be changed there. A failed header or a thrown exception shows an
 * error; a success sets the title and hands the picture's address to the image loader.
 */
package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import unnamed.ActionHelper;
import unnamed.ApiClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.OpenImageListener;

/**
 * A picture in a small window: it loads the picture of the content whose id is "SourceID" from
 * the server and shows it under its title; a tap on it opens the picture in the viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ImageLoader imageLoader = new ImageLoader();
	private String sourceId;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = new ImageView(this);
		imageView.setOnClickListener(new OpenImageListener(this));
		setContentView(imageView);
		// The activity is already on screen, showing an empty image view, while this thread
		// fetches the picture.
		new Thread(new Runnable() {
			@Override
			public void run() {
				load();
			}
		}).start();
	}

	private void load() {
		try {
			HttpResult picture = ApiClient.loadPicture(this, sourceId);
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The header is checked before the JSON is read, so a refused request never
					// sets a title or loads an image.
					if (!picture.header.success) {
						ActionHelper.showError(ImageViewDialogActivity.this, picture.header.message, picture.header);
						return;
					}
					setTitle(picture.json.optString("Title"));
					imageLoader.loadImage(ImageViewDialogActivity.this,
							ApiClient.buildImageUrl(ImageViewDialogActivity.this, picture.json.optString("ImageUrl"), 0),
							imageView, 0, 0, null, 0);
				}
			});
		} catch (Exception e) {
			// The exception is posted like the success path, so that the error dialog is also
			// shown on the main thread.
			handler.post(new Runnable() {
				@Override
				public void run() {
					ActionHelper.showError(ImageViewDialogActivity.this, e.getMessage(), null);
				}
			});
		}
	}

	/**
	 * Static accessor that lets classes outside this one read the private id, such as the click
	 * listener given this activity.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
