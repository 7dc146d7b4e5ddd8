package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutRunnable;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.PrefsStore;
import unnamed.ServerConfig;
import unnamed.SplashAd;
import unnamed.SplashAdTask;

/**
 * The web app screen: shows the server's splash ad, at most once in its interval, while the
 * PhoneGap web view starts, then opens the page at the intent's "url" in it.
 */
public class PhoneGap extends Activity {
	/**
	 * These latches are static, so there is one pair for the whole class. Each onCreate replaces
	 * them, and a new screen leaves an older screen's waits on the old pair.
	 */
	private static CountDownLatch popupLatch = new CountDownLatch(1);
	private static CountDownLatch adLatch = new CountDownLatch(1);

	public final Handler handler = new Handler(Looper.getMainLooper());
	/** The splash ad; null where the server sets none. */
	public SplashAd adConfig;
	private FrameLayout contentView;
	/** The ad's layout over the page. */
	private LinearLayout rootLayout;
	private ImageView adImage;
	private CordovaWebView webView;
	private Runnable hideTask;
	private PrefsStore prefs;
	/**
	 * This stays false until setAdLoaded sets it.
	 */
	private boolean adLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		contentView = new FrameLayout(this);
		setContentView(contentView);
		hideTask = new FadeOutRunnable(this);
		// The latches are made new each time, because a latch of count one stays open once it has
		// counted down.
		popupLatch = new CountDownLatch(1);
		adLatch = new CountDownLatch(1);
		// The ad request runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadAd();
			}
		}).start();
	}

	/** Loads the splash ad from the server, then shows it and opens the page. */
	private void loadAd() {
		try {
			HttpResult result = HttpClient.request(this, ServerConfig.getBaseUrl(this, "/app/SplashAd."
					+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(this)), 0, true, false);
			// Only an "Ad" object makes an ad; otherwise adConfig stays null.
			if (result.json.optJSONObject("Ad") != null) {
				adConfig = new SplashAd(result.getObject("Ad"));
			}
		} catch (Exception e) {
			// A failed request only means there is no ad; the page still opens below.
			e.printStackTrace();
		}
		// This runs on this worker thread whether or not an ad loaded.
		new SplashAdTask(this).run();
	}

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	/** Makes the web view, under the ad. */
	public static void initWebView(PhoneGap activity) {
		activity.webView = new CordovaWebView(activity);
		// The page's script runs only with JavaScript enabled.
		activity.webView.getSettings().setJavaScriptEnabled(true);
		// Setting a WebViewClient makes links load in this view rather than being handed to a
		// browser.
		activity.webView.setWebViewClient(new WebViewClient());
		// Index 0 puts the web view first in the frame, so the ad layout is drawn above it.
		activity.contentView.addView(activity.webView, 0, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void loadUrl(PhoneGap activity, String url) {
		// initWebView must have run first, or webView is null.
		activity.webView.loadUrl(url);
	}

	public static CordovaWebView getWebView(PhoneGap activity) {
		return activity.webView;
	}

	public static CountDownLatch getPopupLatch() {
		return popupLatch;
	}

	public static CountDownLatch getAdLatch() {
		return adLatch;
	}

	public static Runnable getHideTask(PhoneGap activity) {
		return activity.hideTask;
	}

	public static FrameLayout getContentView(PhoneGap activity) {
		return activity.contentView;
	}

	public static void setRootLayout(PhoneGap activity, LinearLayout layout) {
		activity.rootLayout = layout;
	}

	public static LinearLayout getRootLayout(PhoneGap activity) {
		return activity.rootLayout;
	}

	public static void setAdImage(PhoneGap activity, ImageView image) {
		activity.adImage = image;
	}

	public static ImageView getAdImage(PhoneGap activity) {
		return activity.adImage;
	}

	public static void setAdLoaded(PhoneGap activity, boolean loaded) {
		activity.adLoaded = loaded;
	}

	/** Whether the ad's picture came, so that it shows for its time. */
	public static boolean shouldShowAd(PhoneGap activity) {
		return activity.adLoaded;
	}

	public static void setPrefs(PhoneGap activity, PrefsStore prefs) {
		activity.prefs = prefs;
	}

	public static PrefsStore getPrefs(PhoneGap activity) {
		return activity.prefs;
	}
}
