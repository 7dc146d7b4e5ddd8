package cn.zhui.client182.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.MainIntentClickListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderPageListener;
import unnamed.MyOrderResultListener;
import unnamed.OrderData;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoader;
import unnamed.OrderViewBinder;
import unnamed.PageInfo;

/**
 * The list of the user's orders: it loads them 20 to a page, the next page when the list is
 * scrolled to its end, and from page 1 again when a screen that it opened says an order changed.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Loads run on their own thread; what they bring is posted through this handler, so the views
	 * are touched only on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private XListView listView;
	private View loadingView;
	private OrderListAdapter listAdapter;
	private final ArrayList itemList = new ArrayList();
	private OrderData result;
	private OrderLoader loadTask;
	private OrderViewBinder binder;
	/**
	 * Starts at 1 for the load that bind starts; markLoading raises it by one before each later
	 * page.
	 */
	private int page = 1;
	private int lastItemCount;
	/**
	 * True from markLoading until setLoading(false) clears it.
	 */
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	/** Builds the list and loads the first page; the list hears the results of what it opens. */
	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new XListView(activity);
		listView.setOnScrollEndListener(new MyOrderPageListener(this));
		// Height 0 with weight 1: the list takes all the height that the buttons and the progress
		// bar leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		Button emptyView = new Button(activity);
		emptyView.setText(R.string.menu_home);
		emptyView.setOnClickListener(new MainIntentClickListener(this));
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// With no orders the list hides and this button shows in its place.
		listView.setEmptyView(emptyView);
		loadingView = new ProgressBar(activity);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		Button homeButton = new Button(activity);
		homeButton.setText(R.string.menu_home);
		homeButton.setOnClickListener(new MyOrderHomeClickListener(this));
		addView(homeButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		binder = new OrderViewBinder(this);
		loadTask = new OrderLoader(this);
		// Set before the load starts; it replaces any listener that the activity held.
		activity.resultListener = new MyOrderResultListener(this);
		// bind returns before the first page arrives.
		new Thread(loadTask).start();
	}

	/** Shows a loaded page of orders, on the main thread. */
	public void showOrder(OrderData orderData) {
		// Stored before the post, so the updater finds this page when it runs on the main thread.
		result = orderData;
		handler.post(new OrderListUpdater(this));
	}

	/** A page came in: the binder shows it. Called on the loading thread. */
	public static void onLoadSuccess(WeShopMyOrderView view) {
		view.binder.showOrder(view.result);
	}

	public static void showMessage(WeShopMyOrderView view, Activity activity, String message) {
		ActionHelper.showError(activity, message, null);
	}

	/**
	 * How the list runs the actions of its orders: for a result (mode 1), so that it hears when
	 * one changed an order.
	 */
	public static int getActionHost(WeShopMyOrderView view) {
		return 1;
	}

	/** Marks a load of the next page as started: the page moves on and the view is busy. */
	public static void markLoading(WeShopMyOrderView view) {
		view.loading = true;
		view.page++;
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPageNumber(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		// Throws NullPointerException until a first page has been stored through showOrder or
		// setResult.
		return view.result.pageCount;
	}

	public static OrderData getResult(WeShopMyOrderView view) {
		return view.result;
	}

	public static void setResult(WeShopMyOrderView view, OrderData result) {
		view.result = result;
	}

	public static PageInfo getPageInfo(WeShopMyOrderView view) {
		return view.result.pageInfo;
	}

	public static ArrayList getItemList(WeShopMyOrderView view) {
		return view.itemList;
	}

	public static OrderListAdapter getListAdapter(WeShopMyOrderView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static XListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static OrderLoader getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static int getLastItemCount(WeShopMyOrderView view) {
		return view.lastItemCount;
	}

	public static void setLastItemCount(WeShopMyOrderView view, int count) {
		view.lastItemCount = count;
	}
}
