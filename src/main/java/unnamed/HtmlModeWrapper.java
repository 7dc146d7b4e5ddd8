package unnamed;

import android.webkit.WebChromeClient;
import android.widget.ImageView;

import cn.zhui.client182.HtmlModeActivity;
import cn.zhui.client182.R;

/**
 * Sets up the HTML mode's screen once its settings are loaded: the touch and drag listeners, the
 * chrome client that takes the page's file inputs and alerts, the page itself, and the icon.
 */
public final class HtmlModeWrapper implements Runnable {
	final HtmlModeActivity.LoadTask host;

	public HtmlModeWrapper(HtmlModeActivity.LoadTask host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// This touches views, so it must run on the main thread.
		HtmlModeActivity activity = host.activity;
		activity.webView.setOnTouchListener(new HtmlControlsTouchListener(this));
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.findViewById(R.id.html_handle).setOnTouchListener(new HtmlDragListener(this));
		activity.findViewById(R.id.html_back).setOnTouchListener(new HtmlModeTouchListener(this));
		// The page loads only after the listeners and the chrome client are set, so its first file
		// inputs and alerts reach the client.
		activity.webView.loadUrl(activity.getIntent().getStringExtra("url"));
		if (activity.iconConfig != null) {
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_icon),
					activity.iconConfig.items).execute(activity.iconConfig.imageUrl);
		} else {
			// With no icon to load, the latch is counted down at once, so whatever waits on it is
			// not held.
			HtmlModeActivity.getLoadLatch().countDown();
		}
	}
}
