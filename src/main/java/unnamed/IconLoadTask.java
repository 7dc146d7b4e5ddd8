/*
 * Background task that loads one icon bitmap for HtmlModeActivity into an ImageView.
 * doInBackground runs loadIcon off the main thread, which reads a cached PNG from app-private
 * storage or downloads and caches it. onPostExecute then sets the image, adds a click handler when
 * the icon display type is 0, and marks icons as loaded. It counts down the activity's shared load
 * latch in every case, so anything waiting on the latch is released whether or not the icon
 * loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client182.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, String, Object> {
    final HtmlModeActivity activity;
    private Context context = null;
    private ImageView imageView = null;
    /**
     * The actions run on click; IconClickListener uses only the first one.
     */
    ArrayList<ActionItem> actions = null;

    @Override
    protected final Object doInBackground(String... params) {
        return this.loadIcon(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap pic = (Bitmap) result;
        // pic is null when loading failed; the image view and the loaded flag are then left
        // unchanged.
        if (pic != null) {
            imageView.setImageBitmap(pic);
            if (activity.iconConfig.displayType == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconsLoaded(activity, true);
        }
        HtmlModeActivity.getLoadLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList<ActionItem> actions) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }

    // loads the icon from the private file cache, or downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadIcon(String... params) {
        Bitmap pic = null;
        try {
            String url = params[0];
            // The cache file name depends only on the URL's cache key, so once a file exists for a
            // URL it is reused and never downloaded again here.
            String iconFile = "ZHUI_ICONCACHE_" + DensityUtil.getCacheKey(url) + ".png";
            if (activity.getFileStreamPath(iconFile).exists()) {
                pic = BitmapFactory.decodeFile(activity.getFileStreamPath(iconFile).getAbsolutePath());
            } else {
                Bitmap bitmap = HttpClient.downloadBitmap(context, url);
                int bmpHeight = bitmap.getHeight();
                int bmpWidth = bitmap.getWidth();
                // The target width is 60% of the display width, computed with integer division,
                // and the height keeps the aspect ratio; e.g. a 720 px display and a 200x100
                // source give 432x216.
                int desWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                pic = Bitmap.createScaledBitmap(bitmap, desWidth, desWidth * bmpHeight / bmpWidth, true);
                bitmap.recycle();
                FileOutputStream out = activity.openFileOutput(iconFile, Context.MODE_PRIVATE);
                pic.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }
        } catch (Exception exception) {
            // Any failure, whether in download, decoding or writing, is only logged. pic keeps
            // whatever was assigned, so a scaled bitmap whose cache write failed is still
            // returned.
            exception.printStackTrace();
        }
        return pic;
    }

}
