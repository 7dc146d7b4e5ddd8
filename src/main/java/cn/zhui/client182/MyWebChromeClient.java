package cn.zhui.client182;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client over another one: it passes the page's progress on to it, and has the
 * openFileChooser methods that web views call by name for a page's file input. Here they choose
 * nothing; a subclass shows a chooser.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient parent;

	public MyWebChromeClient(WebChromeClient parent) {
		this.parent = parent;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only progress is passed on; every other callback keeps WebChromeClient's own behaviour.
		parent.onProgressChanged(view, newProgress);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// Answering null ends the page's file request with no file, instead of leaving it waiting.
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}
}
