package cn.zhui.client182;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CountDownLatch;

import unnamed.HideControlsTask;
import unnamed.HtmlModeWrapper;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ServerConfig;
import unnamed.SplashAd;

/**
 * The HTML mode: the web page at the intent's "url" over the whole screen, with a bar of
 * controls, a handle and a back button that can be dragged, and the server's icon over the page
 * until it fades out. Back with no page left asks whether to quit the app.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static and shared through getLoadLatch. onCreate makes a fresh one per screen, and a
	 * LoadTask waits on whichever latch is current when it calls await.
	 */
	private static CountDownLatch loadLatch = new CountDownLatch(1);

	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Settings settings = new Settings();
	/** The icon over the page; null where the server sets none. */
	public SplashAd iconConfig;
	public WebView webView;
	private View fadeView;
	private View controlsView;
	private View bottomBar;
	private View footerView;
	private View sideView;
	private Runnable hideTask;
	private ValueCallback fileCallback;
	private boolean iconsLoaded;
	private int lastTouchY;
	private boolean touching;
	private boolean dragged;

	/** How the page shows, as the server sets it: autoHide hides the controls at a touch on the page. */
	public static final class Settings {
		public boolean autoHide;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.html_mode);
		webView = (WebView) findViewById(R.id.html_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		fadeView = findViewById(R.id.html_fade);
		controlsView = findViewById(R.id.html_controls);
		bottomBar = findViewById(R.id.html_bottom_bar);
		footerView = findViewById(R.id.html_footer);
		sideView = findViewById(R.id.html_side);
		hideTask = new HideControlsTask(this);
		// Made before the load thread starts, so the task never waits on an older latch that is
		// already open.
		loadLatch = new CountDownLatch(1);
		new Thread(new LoadTask(this)).start();
	}

	/**
	 * Loads the page's settings and icon from the server, has the screen set up and the page
	 * loaded, and once the icon is there lets it show for its time; without one, the page shows
	 * at once.
	 */
	public static final class LoadTask implements Runnable {
		public final HtmlModeActivity activity;

		LoadTask(HtmlModeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				HttpResult result = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "/app/HtmlMode."
						+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity)), 0, true, false);
				// optBoolean gives false where the field is missing.
				activity.settings.autoHide = result.json.optBoolean("AutoHide");
				if (result.json.optJSONObject("Icon") != null) {
					activity.iconConfig = new SplashAd(result.getObject("Icon"));
				}
			} catch (Exception e) {
				// A failed request leaves autoHide false and no icon, but the screen is still set
				// up.
				e.printStackTrace();
			}
			// Setup runs on the main thread; this thread then waits until the latch is counted
			// down.
			activity.handler.post(new HtmlModeWrapper(this));
			try {
				loadLatch.await();
			} catch (InterruptedException e) {
				// When interrupted, no hide is posted.
				return;
			}
			// iconsLoaded is read after the latch, so a value set before the count-down is seen.
			// With icons hideTask waits the icon's delayMillis, and this needs iconConfig set;
			// otherwise it runs at once.
			if (activity.iconsLoaded) {
				activity.handler.postDelayed(activity.hideTask, activity.iconConfig.delayMillis);
			} else {
				activity.handler.post(activity.hideTask);
			}
		}
	}

	/** The chosen file goes back to the page's file input; none where the choice was left. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the file choice. The callback is cleared after one answer, so it is
		// answered only once.
		if (requestCode == 1 && fileCallback != null) {
			// Null where the choice was cancelled or brought no data.
			fileCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			fileCallback = null;
		}
	}

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static void setIconsLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconsLoaded = loaded;
	}

	public static Runnable getHideTask(HtmlModeActivity activity) {
		return activity.hideTask;
	}

	public static View getFadeView(HtmlModeActivity activity) {
		return activity.fadeView;
	}

	public static View getControlsView(HtmlModeActivity activity) {
		return activity.controlsView;
	}

	public static View getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static View getFooterView(HtmlModeActivity activity) {
		return activity.footerView;
	}

	public static View getSideView(HtmlModeActivity activity) {
		return activity.sideView;
	}

	/** The lowest that a dragged view may go: the foot of the screen. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// The height of the web view's parent, in pixels.
		return ((View) activity.webView.getParent()).getHeight();
	}

	public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.fileCallback = callback;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity activity) {
		return activity.fileCallback;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	/** Whether a touch that may drag a view is down. */
	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	/** Whether the touch that is down has moved its view, so that it is no tap. */
	public static void setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}
}
