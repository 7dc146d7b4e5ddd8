package cn.zhui.client182;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.zhui.client182.component.ModulePageLayout;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.DownloadStartListener;
import unnamed.ErrorDialogRunnable;
import unnamed.FadeOutRunnable2;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.ModulePage;
import unnamed.PageLoadRunnable;
import unnamed.PrefsStore;
import unnamed.RegisterTask;
import unnamed.ReloadPrompt;
import unnamed.ServerConfig;
import unnamed.StartupServiceTask;
import unnamed.TouchHideListener;
import unnamed.UpdateNoticeRunnable;

/**
 * The launcher: shows the splash, registers an automatic account on the first run, loads the home
 * page from the server and shows it, then starts the push service and checks for a notice.
 */
public class main extends Activity {
	/** The device's token for push messages. */
	public static String deviceToken = "";
	/** Whether an automatic account was registered in this run. */
	public static boolean registered;
	private static Handler handler;
	/**
	 * LoadTask waits on this latch until the login is known. Each onCreate replaces it with a
	 * fresh one.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	private static PrefsStore prefs;
	private static boolean pageLoaded;

	private ModulePage pageData;
	private boolean loading;
	private Location location;
	private LocationManager locationManager;
	private View splashView;
	private WebView webView;
	private ModulePageLayout pageBuilder;
	private TextView cartCountView;
	private Runnable hideRunnable;
	private LoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// These statics are shared by every instance and are reset by each onCreate.
		handler = new Handler(Looper.getMainLooper());
		prefs = new PrefsStore(getSharedPreferences("settings", MODE_PRIVATE));
		pageLoaded = false;
		setContentView(R.layout.main);
		splashView = findViewById(R.id.splash);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		pageBuilder = new ModulePageLayout(this, webView);
		((LinearLayout) findViewById(R.id.page_container)).addView(pageBuilder);
		cartCountView = (TextView) findViewById(R.id.cart_count);
		hideRunnable = new FadeOutRunnable2(this);
		splashView.setOnTouchListener(new TouchHideListener(this));
		// The splash hides by itself after 3 seconds.
		handler.postDelayed(hideRunnable, 3000L);
		loadTask = new LoadTask(this);
		// The device's ANDROID_ID serves as its push token.
		deviceToken = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// A kept login goes on at once; the first run registers an account before loading.
		latch = new CountDownLatch(1);
		SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
		if (login.getString("loginstr", "").equals("")) {
			// Nothing on this path opens the latch, so LoadTask waits up to 30 seconds for the
			// registration.
			new RegisterTask(this).execute();
		} else {
			// The kept login becomes the session key before the latch opens, so the load sends it.
			ServerConfig.sessionKey = login.getString("loginstr", "");
			latch.countDown();
		}

		// The first location fix starts the load; without the network provider, or without a fix
		// while the splash shows, it starts without one.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// located records only whether the network provider is enabled. It stays true even if
		// requesting updates then throws.
		boolean located = false;
		try {
			located = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// Updates come at most every 60 seconds or every 100 metres.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f,
					new LocationUpdateListener(this));
		} catch (Exception e) {
			ApiClient.log("no location: " + e);
		}
		if (located) {
			// A fix gets 3 seconds, as long as the splash, before the load starts without one. A
			// fix and this timer may both call startLoad.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startLoad();
				}
			}, 3000L);
		} else {
			startLoad();
		}
	}

	private void startLoad() {
		// A second call is ignored while a load is under way or once the page is there.
		if (!loading && pageData == null) {
			setLoading(this, true);
			new Thread(loadTask).start();
		}
	}

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Loads the home page on a background thread, once the login is there, and hands the result to
	 * the main thread.
	 */
	public static final class LoadTask implements Runnable {
		public final main activity;

		LoadTask(main activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				// A timeout is not checked for, so after 30 seconds the load goes on even if the
				// latch is still closed.
				latch.await(30, TimeUnit.SECONDS);
				ModulePage page = new ModulePage(HttpClient.request(activity,
						ServerConfig.getBaseUrl(activity, "") + "/page/Home." + ServerConfig.pageExtension + "?"
								+ ServerConfig.getCommonParams(activity), 0, true, false));
				// On failure pageData stays null and loading stays true, so startLoad will not
				// start the load again.
				if (!page.status.success) {
					handler.post(new ReloadPrompt(this, page.status.message));
					return;
				}
				// pageData is set before the posts, and the handler runs them in order, so the
				// page is shown before the cart count.
				activity.pageData = page;
				handler.post(new PageLoadRunnable(activity));
				handler.post(new Runnable() {
					@Override
					public void run() {
						showCartCount(activity);
					}
				});
				// This runs on the loading thread after the page is posted. If it or checkNotice
				// throws, the error dialog still shows over the loaded page.
				new StartupServiceTask(activity).run();
				checkNotice();
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(new ErrorDialogRunnable(activity, e));
			}
		}

		/** Shows the server's notice unless it was handled, or put off on the same check date. */
		private void checkNotice() throws Exception {
			HttpResult notice = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "") + "/app/Notice."
					+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity), 0, true, false);
			String notifyId = notice.json.optString("NotifyID");
			String checkDate = notice.json.optString("CheckDate");
			// A notice is skipped if its id is empty, if the id is the last one handled, or if its
			// check date matches the last one stored.
			if (!notifyId.equals("") && !notifyId.equals(prefs.getString("NotifyLastID"))
					&& !checkDate.equals(prefs.getString("NotifyLastCheckDate"))) {
				handler.post(new UpdateNoticeRunnable(activity, notice.json.optString("Url"),
						notice.json.optString("Message"), notifyId, checkDate));
			}
		}
	}

	/** Shows the number of goods in the cart once the home page is there. */
	public static void showCartCount(main activity) {
		new CartCountTask(activity, activity.cartCountView, null).execute();
	}

	/** Loads the home page again when it is already shown, as after a new login. */
	public static void reloadHome(Context context) {
		// Unlike startLoad, this does not check loading, so a second load thread can start while
		// one is running.
		if (pageLoaded && context instanceof main) {
			setLoading((main) context, true);
			new Thread(((main) context).loadTask).start();
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static ModulePage getPageData(main activity) {
		return activity.pageData;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static ModulePageLayout getPageBuilder(main activity) {
		return activity.pageBuilder;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static Runnable getLoadTask(main activity) {
		return activity.loadTask;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static PrefsStore getPrefs() {
		return prefs;
	}

	/**
	 * The activity is not used; every caller gets the same shared store.
	 */
	public static PrefsStore getPrefs(main activity) {
		return prefs;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	/** Whether a load of the home page is under way or left unfinished. */
	public static boolean isLoadStarted(main activity) {
		return activity.loading;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}
}
