package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client182.BaseActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CommodityLoadListener;
import unnamed.CommodityLoadRunnable;
import unnamed.CommodityPage;
import unnamed.CommodityRefreshListener;
import unnamed.ItemCallback;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

/**
 * A commodity's page that an action opened: CommodityLoadRunnable loads its HTML, which shows in a
 * web view, with the page's actions in a menu whose refresh entry loads it again.
 */
public class CommodityDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private CommodityPage pageData;
	private boolean loading;
	private WebView webView;
	private BaseMenuBar menuBar;
	private LoadingDialog progressDialog;
	private CommodityLoadRunnable loadRunnable;
	private final ItemCallback refreshCallback = new CommodityRefreshListener(this);
	/**
	 * Results come back from the loading thread, so the web view and menu are only touched through
	 * this main-thread handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	/** Loads the page of the action. */
	public void setup(BaseActivity activity, ActionItem action) {
		this.action = action;
		webView = new WebView(activity);
		addView(webView);
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new CommodityLoadRunnable(this);
		// The progress dialog and the runnable must exist before this call, because loadPage shows
		// the one and starts the other.
		loadPage(this, activity);
	}

	/** Loads the page again, even where it loaded already. */
	public static void loadPage(CommodityDetailPageView view, BaseActivity activity) {
		view.activity = activity;
		// Cleared at the start of every load; other classes change it through setLoading.
		view.loading = false;
		view.progressDialog.show();
		// Each call starts a new thread running the same runnable.
		new Thread(view.loadRunnable).start();
	}

	/**
	 * Shows the loaded HTML, on the main thread: the page's title is the screen's, and its actions
	 * are in its menu.
	 */
	public void setUI(BaseActivity activity, String content) {
		handler.post(new Runnable() {
			public void run() {
				// The base address lets relative links and images in the HTML resolve against the
				// server.
				webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, "/"), content, "text/html", "utf-8", null);
				refreshCallback.onCallback();
				// Removing the last load's bar first keeps reloads from stacking bars.
				removeView(menuBar);
				// pageData has to be set through setPageData before this runnable runs; with no
				// actions, no bar is shown.
				if (!pageData.actions.isEmpty()) {
					menuBar = new BaseMenuBar(activity, pageData.actions, action.sourceId,
							new CommodityLoadListener(CommodityDetailPageView.this));
					// Full width, pinned to the bottom over the web view.
					addView(menuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
				}
			}
		});
	}

	/** A load that the server refused: its message. */
	public void showResult(BaseActivity activity, ActionResult result) {
		// The dialog goes before the error shows, so the error is not left behind it.
		progressDialog.dismiss();
		ActionHelper.showError(activity, result.message, result);
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getAction(CommodityDetailPageView view) {
		return view.action;
	}

	public static CommodityPage getPageData(CommodityDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(CommodityDetailPageView view, CommodityPage pageData) {
		view.pageData = pageData;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}
}
