/*
 * Chrome client that forwards the WebView's loading progress to the image viewer's window
 * progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client182.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The WebView reports 0 to 100, while the window progress scale runs to 10000; e.g. 45
        // becomes 4500.
        activity.setProgress(newProgress * 100);
    }

}
