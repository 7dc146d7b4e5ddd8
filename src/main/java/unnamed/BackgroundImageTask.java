/*
 * Downloads a picture from a URL on AsyncTask's worker thread and sets it as a view's background
 * on the UI thread. Any exception in the download becomes a null result, and onPostExecute skips a
 * null bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a page's background picture and sets it on the view; a failed load leaves the background.
 */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			// A null return here, or from the catch below, leaves the view's current background
			// untouched.
			return HttpClient.downloadBitmap(context, url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
