/*
 * Loads the splash ad image off the UI thread. It reads the image from a file cache when one
 * exists; otherwise it downloads it, scales it and saves it as PNG. On the UI thread it shows the
 * bitmap, makes it clickable for display type 0 and marks the ad loaded. It counts down the popup
 * latch whether or not the load worked, so SplashAdTask stops waiting either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client182.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		Bitmap bitmap = (Bitmap)result;
		// A null result means the load failed; the image stays empty and the ad-loaded flag is
		// left untouched.
		if(bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if(activity.adConfig.displayType == 0) {
				imageView.setOnClickListener(new IconClickListener2(this));
			}
			PhoneGap.setAdLoaded(activity, true);
		}
		// Runs on both paths; without it SplashAdTask's await on the popup latch would never
		// return.
		PhoneGap.getPopupLatch().countDown();
	}

	public IconLoadTask2(PhoneGap activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
    }
    
    /**
     * Any exception, such as a failed download or file write, is printed. The method then returns
     * null, or the scaled bitmap if the failure came after scaling.
     */
    private Bitmap loadIcon(String... params) {
        Bitmap bitmap = null;
        try {
            String url = params[0];
            
            // generate cache key
            String cacheKey = "ZHUI_ICONCACHE_" + DensityUtil.getCacheKey(url) + ".png";
            
            // check cache
			if(activity.getFileStreamPath(cacheKey).exists()) {
	            // Cached files were scaled before they were written, so they are used as they are.
	            bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheKey).getAbsolutePath());
	        }
			else {
		        // fetch bitmap
		        Bitmap bmp = HttpClient.downloadBitmap(context, url);
		        
		        // scale to 60% of the screen width, keeping the aspect ratio
		        int imgHeight = bmp.getHeight();
		        int imgWidth = bmp.getWidth();
		        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		        // Example: a 480-pixel-wide display gives 60 * 480 / 100 = 288, and a 400x200
		        // image then scales to 288x144.
		        int scaledWidth = 60 * displayWidth / 100;
		        int scaledHeight = imgHeight * scaledWidth / imgWidth;
		        bitmap = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true);
		        // The unscaled source is recycled because only the scaled copy is shown and
		        // cached.
		        bmp.recycle();
		        
		        // cache file
		        FileOutputStream fos = activity.openFileOutput(cacheKey, Context.MODE_PRIVATE);
		        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
		        fos.close();
	        }
        }
        catch(Exception e) {
        	e.printStackTrace();
        }
        return bitmap;
    }
}
