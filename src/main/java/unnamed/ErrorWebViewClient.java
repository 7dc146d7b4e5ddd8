/*
 * WebViewClient for the image viewer that reports page load errors in a long toast and otherwise
 * keeps the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client182.ImageViewerActivity;
import cn.zhui.client182.R;

public final class ErrorWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String errorTitle = activity.getString(R.string.error_occured);
        // The toast text is the localized error title, a colon and the WebView's own description;
        // e.g. the description "timeout" shows as the title followed by ": timeout".
        Toast.makeText(activity, errorTitle + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

}
