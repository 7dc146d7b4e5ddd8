package cn.zhui.client182;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppInitRunnable;
import unnamed.BaiduMapErrorListener;

/**
 * The application: the shared state of the running app, the map SDK's start and leaving the app.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** Goods in the cart, as the server last counted them. */
	public static int cartCount;
	/** Whether the user logged in (or registered) in this run; a logout ends it. */
	public static boolean loggedIn;
	/** The id of the user that the last phone login identified. */
	public static long userId;
	/** The addresses of the links that the phone login screen offers; unset, they say so. */
	public static String primaryLinkUrl, secondaryLinkUrl;
	/** The sharing SDK: the share screen asks it whether the sharing app is installed. */
	public static IWXAPI wxApi;
	public boolean mapPermissionGranted = true;
	public BMapManager mapManager;
	private boolean loading;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so activities can rely on
		// instance being set.
		instance = this;
		// This stays true until setLoading clears it.
		loading = true;
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new BaiduMapErrorListener());
		// No app id: the app is registered with the sharing SDK nowhere here.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		// The init is posted, so it runs on the main thread after onCreate returns.
		new Handler(Looper.getMainLooper()).post(new AppInitRunnable(this));
	}

	public static void setLoading(MyApplication application, boolean loading) {
		application.loading = loading;
	}

	/** Keeps the activity until it finishes, so that leaving the app can close it. */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Closes every open activity of the app. */
	public void exitApplication() {
		// A copy is walked so that the list may change while activities finish.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		// The list is cleared, so an activity whose onDestroy comes later has nothing to remove.
		activities.clear();
	}
}
