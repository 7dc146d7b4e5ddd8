package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DismissClickListener;
import unnamed.EntryAdapter;
import unnamed.HomeClickListener2;
import unnamed.InitCallback;
import unnamed.ItemCallback;
import unnamed.ItemClickListener3;
import unnamed.ListEntry;
import unnamed.ListLoadMoreListener;
import unnamed.ListLoadTask;
import unnamed.ListRefreshTask;
import unnamed.ListResult;
import unnamed.ListResultListener;
import unnamed.ListSection;
import unnamed.OnScrollEndListener;
import unnamed.RefreshCallback;
import unnamed.RefreshCallback2;

/**
 * A list that an action opened: its header, its rows (entries, or sections), and a footer that
 * shows while a page loads. It shows the first page that it is given, or loads it; scrolled to its
 * end it loads the next page; where it has no rows it offers the way home.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem action;
	private ListResult result;
	private final TextView headerView;
	private final Button emptyView;
	private final ListView listView;
	private final View footerView;
	private final ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
	private final ArrayList<ListSection> sections = new ArrayList<ListSection>();
	private EntryAdapter listAdapter;
	private final ListLoadTask loadTask = new ListLoadTask(this);
	/**
	 * These are package-private and not final, so CListFullView replaces them in its constructor.
	 */
	OnScrollEndListener scrollEndListener = new ListLoadMoreListener(this);
	/** Told when the screen comes back to the front, once the rows are in their adapter. */
	ItemCallback resumeCallback = new RefreshCallback2(this);
	/** Told by the refresh entry of the list's menu. */
	RefreshCallback menuCallback = new InitCallback(this);
	private BaseMenuBar menuBar;
	private int page = 1;
	private int scrollPosition;
	private boolean loading;
	private boolean clearOnLoad = true;
	private boolean firstLoad = true;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		headerView = new TextView(context);
		headerView.setVisibility(GONE);
		addView(headerView);
		emptyView = new Button(context);
		emptyView.setText(R.string.menu_home);
		emptyView.setOnClickListener(new HomeClickListener2(this));
		emptyView.setVisibility(GONE);
		addView(emptyView);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		// Height 0 with weight 1: the rows take the space between the header and the footer.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footerView = new ProgressBar(context);
		footerView.setVisibility(GONE);
		addView(footerView);
	}

	/**
	 * Shows the list that the action opened: the first page where one was loaded, else loads it. A
	 * screen that a row opens for a result may have the list load again when it comes back.
	 */
	public void bind(BaseActivity activity, ActionItem action, ListResult result) {
		this.activity = activity;
		this.action = action;
		// This is set on every bind, for the action of that bind.
		activity.resultListener = new ListResultListener(this, action);
		// With no result, the first page is loaded; with one, it is shown through the main
		// thread's queue.
		if (result == null) {
			setup(this, activity);
		} else {
			this.result = result;
			postRefresh(this);
		}
	}

	/** Loads the list again from its first page. */
	public static void setup(CListView view, BaseActivity activity) {
		// Page, scroll and clear flag are reset before the thread starts, so the task loads page 1
		// into emptied rows.
		view.activity = activity;
		view.page = 1;
		view.scrollPosition = 0;
		view.clearOnLoad = true;
		// The footer shows for as long as the page loads.
		view.footerView.setVisibility(VISIBLE);
		new Thread(view.loadTask).start();
	}

	/** A load that the server refused: its choices, and a retry where it allows one, else its message. */
	public void showError(BaseActivity activity, ActionResult result) {
		// The footer is hidden on both paths.
		footerView.setVisibility(GONE);
		// A refusal without items gives only its message; one with items gives a list of choices
		// built with the retry label.
		if (result.items.isEmpty()) {
			ActionHelper.showError(activity, result.message, result);
			return;
		}
		CharSequence[] choices = ActionHelper.choices(activity, result, R.string.retry, 0);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices, new ItemClickListener3(this, result, activity, choices))
				.setNegativeButton(R.string.Cancel, new DismissClickListener(this)).show();
	}

	/**
	 * Shows the header above the rows that come, and the way home where none come; the list's
	 * actions are in its menu.
	 */
	public void showEmpty(String header) {
		// result has to be set already, since its entries, sections and actions are read here.
		updateHeader(this, header);
		// The way home shows only when there are neither entries nor sections.
		emptyView.setVisibility(result.entries.isEmpty() && result.sections.isEmpty() ? VISIBLE : GONE);
		// The menu is rebuilt from each result's actions and is left out where there are none.
		removeView(menuBar);
		if (!result.actions.isEmpty()) {
			menuBar = new BaseMenuBar(activity, result.actions, action.sourceId, menuCallback);
			addView(menuBar);
		}
	}

	public static void updateHeader(CListView view, String header) {
		view.headerView.setText(header);
		// An empty header hides the header view. header must not be null, since equals is called
		// on it.
		view.headerView.setVisibility(header.equals("") ? GONE : VISIBLE);
	}

	/** Shows the loaded page on the main thread. */
	public static void postRefresh(CListView view) {
		view.handler.post(new ListRefreshTask(view));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Every scroll goes to scrollEndListener, which a subclass may have replaced.
		scrollEndListener.onScroll(firstVisible, visibleCount, totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static ListResult getResult(CListView view) {
		return view.result;
	}

	public static void setResult(CListView view, ListResult result) {
		view.result = result;
	}

	public static ArrayList<ListEntry> getEntries(CListView view) {
		return view.entries;
	}

	public static ArrayList<ListSection> getSections(CListView view) {
		return view.sections;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static EntryAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	/** The rows' adapter; from now on the screen tells the list when it comes back to the front. */
	public static void setListAdapter(CListView view, EntryAdapter adapter) {
		view.listAdapter = adapter;
		// activity has to be set (by bind or setup) before this, or this line fails.
		view.activity.resumeCallback = view.resumeCallback;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	/** How the rows are drawn, as the server says. */
	public static int getItemStyle(CListView view) {
		// result has to be set before this and getPageCount.
		return view.result.itemStyle;
	}

	public static String getSourceUrl(CListView view) {
		return view.action.requestUrl;
	}

	public static String getRequestParams(CListView view) {
		return view.action.actionParam;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static int getPageCount(CListView view) {
		return view.result.pageCount;
	}

	public static int getScrollPosition(CListView view) {
		return view.scrollPosition;
	}

	public static void setScrollPosition(CListView view, int position) {
		view.scrollPosition = position;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearOnLoad(CListView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static void setFirstLoad(CListView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
