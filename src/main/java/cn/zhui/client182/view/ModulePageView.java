package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyScrollViewTo;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePageCallback;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageWebClient;
import unnamed.PageTouchCallbackImpl;

/**
 * A module page that an action opened: it loads the page from the server and shows its HTML in a
 * web view, or its modules natively.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ModulePage page;
	private boolean loading;
	private LinearLayout contentLayout;
	private WebView webView;
	private ModulePageLayout renderer;
	private LoadingDialog progressDialog;
	private ModulePageLoader loadTask;
	private BaseMenuBar menuBar;
	private MyScrollViewTo scroller;
	/**
	 * Results and errors both run through this main-thread handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * Shows the page that the action loaded, or loads it where none is given.
	 */
	public void setup(BaseActivity activity, ActionItem action, ModulePage page) {
		this.activity = activity;
		this.action = action;
		this.page = page;
		scroller = new MyScrollViewTo(activity);
		contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		renderer = new ModulePageLayout(activity, null);
		// The screen's touches go to the native renderer.
		activity.setTouchCallback(new PageTouchCallbackImpl(renderer, activity));
		contentLayout.addView(renderer);
		scroller.addView(contentLayout);
		addView(scroller);
		webView = new WebView(activity);
		// Starts hidden, so the native layout shows first.
		webView.setVisibility(GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView);
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ModulePageLoader(this);
		// A page that is handed in is shown at once, with no request and no progress dialog.
		if (page != null) {
			loading = true;
			showPage(this);
		} else {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * A load that the server refused: its choices, where it offers some, else its message.
	 */
	public void handleFailure(Activity activity, ActionResult result) {
		// The loading flag and the dialog are cleared before either kind of message shows.
		loading = false;
		progressDialog.dismiss();
		// With no choices, only the message is shown.
		if (result.items.isEmpty()) {
			ActionHelper.showError(activity, result.message, result);
			return;
		}
		// The same entries go to the listener, so a tap's index matches what the dialog listed.
		CharSequence[] entries = ActionHelper.choices(activity, result, R.string.xlistview_footer_hint_normal, R.string.Cancel);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(entries, new ModuleItemClickListener(this, result, activity, entries)).show();
	}

	/** Shows the loaded page on the main thread. */
	public static void showPage(ModulePageView view) {
		// Posted, so the loading thread can call this.
		view.handler.post(new ModulePageRefresher(view));
	}

	/** Loads the page again. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		// Each reload starts a new thread running the same task.
		new Thread(view.loadTask).start();
	}

	/**
	 * After the page shows: its title is the screen's, its actions are in its menu, and it scrolls
	 * back to its top.
	 */
	public static void onRefreshed(ModulePageView view) {
		// A reloaded page starts at its top, not where the last one was scrolled.
		view.scroller.scrollBackToTop();
		if (!view.page.pageInfo.title.equals("")) {
			view.activity.setTitle(view.page.pageInfo.title);
		}
		// Drops the previous load's bar so reloads do not stack bars.
		view.removeView(view.menuBar);
		if (!view.page.actions.isEmpty()) {
			view.menuBar = new BaseMenuBar(view.activity, view.page.actions, view.action.sourceId,
					new ModulePageCallback(view));
			view.addView(view.menuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM));
		}
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePage getPage(ModulePageView view) {
		return view.page;
	}

	public static void setPage(ModulePageView view, ModulePage page) {
		view.page = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static LinearLayout getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	/** The address of the page. */
	public static String getModuleId(ModulePageView view) {
		return view.action.requestUrl;
	}

	/** The parameters that the page is loaded with. */
	public static String getModuleArgs(ModulePageView view) {
		return view.action.actionParam;
	}

	/**
	 * Both handler getters return this same main-thread handler.
	 */
	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}
}
