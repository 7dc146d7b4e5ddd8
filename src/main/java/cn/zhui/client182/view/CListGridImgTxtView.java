/*
 * Shows a two-column grid of entries that a LoadMoreScrollListener watches, inside a FrameLayout
 * that can also hold a menu bar. setup builds the adapter on the shared items list and calls
 * reload. reload resets paging, shows the dialog and runs `loader` on a new thread, which asks
 * ApiClient for page `page` at 20 entries and passes the result to show. show appends or replaces
 * the items and records the page count. It then tells the activity and loadCallback, and rebuilds
 * the menu bar from the result's actions. The scroll listener and callbacks reach page, loading
 * and refresh through the static accessors.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.EntryAdapter;
import unnamed.ItemCallback;
import unnamed.ListEntry;
import unnamed.ListResult;
import unnamed.LoadCompleteCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.ReloadCallback;

/**
 * A grid of pictures with their titles that an action opened; scrolled to its end, it loads the
 * next page.
 */
public class CListGridImgTxtView extends FrameLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem action;
	private final ArrayList<ListEntry> items = new ArrayList<ListEntry>();
	private final GridView grid;
	private EntryAdapter listAdapter;
	/**
	 * Told after each result has been put into items.
	 */
	private final ItemCallback loadCallback = new LoadCompleteCallback(this);
	private int page = 1;
	/**
	 * Page count of the latest result, read through getPageCount.
	 */
	private int pageCount;
	private int lastScrollIndex;
	/**
	 * True from the start of the loader's call to loadList until that call returns.
	 */
	private boolean loading;
	/**
	 * True at the start, so the first result replaces the items.
	 */
	private boolean refresh = true;
	private LoadingDialog loadingDialog;
	private BaseMenuBar menuBar;
	private final Runnable loader = new Runnable() {
		public void run() {
			loading = true;
			// 20 entries a page; page is read when the thread runs.
			ApiClient.loadList(activity, handler, action, page, 20, loadingDialog, new Consumer<ListResult>() {
				public void accept(ListResult result) {
					show(result);
				}
			});
			loading = false;
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
		grid = new GridView(context);
		grid.setNumColumns(2);
		grid.setOnScrollListener(new LoadMoreScrollListener(this));
		addView(grid);
	}

	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		listAdapter = new EntryAdapter(null, activity, 1, items);
		grid.setAdapter(listAdapter);
		loadingDialog = LoadingDialog.create(activity);
		reload(this);
	}

	/**
	 * Adds the loaded page to the items, or puts it in their place on a refresh; the list's actions
	 * are in its menu.
	 */
	private void show(ListResult result) {
		if (refresh) {
			items.clear();
		}
		items.addAll(result.entries);
		pageCount = result.pageCount;
		activity.applyResult(result);
		loadCallback.onCallback();
		// The old bar is removed on every result, so a result without actions leaves no menu, and
		// one with actions gets a new bar built from them.
		removeView(menuBar);
		if (!result.actions.isEmpty()) {
			// The bar's refresh entry is given a ReloadCallback on this view.
			menuBar = new BaseMenuBar(activity, result.actions, action.sourceId, new ReloadCallback(this));
			// Bottom gravity in the FrameLayout lays the bar over the lower part of the grid.
			addView(menuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	/** Loads the grid again from its first page. */
	public static void reload(CListGridImgTxtView view) {
		// Back to page 1 with refresh on, so the result replaces the items; the scroll index
		// restarts at 0.
		view.refresh = true;
		view.page = 1;
		view.lastScrollIndex = 0;
		view.loadingDialog.show();
		new Thread(view.loader).start();
	}

	public static ArrayList<ListEntry> getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static EntryAdapter getListAdapter(CListGridImgTxtView view) {
		return view.listAdapter;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static int getLastScrollIndex(CListGridImgTxtView view) {
		return view.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListGridImgTxtView view, int index) {
		view.lastScrollIndex = index;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoader(CListGridImgTxtView view) {
		return view.loader;
	}
}
