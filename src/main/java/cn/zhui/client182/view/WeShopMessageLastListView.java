/*
 * Builds a list with a hidden progress bar under it, and starts one shared load runnable on a new
 * thread, both at setup and on every retry. onLoadSuccess needs a result stored through
 * setLoadResult first, since it takes the page count from it. It then clears the busy flag and
 * posts the update to the main thread. The paging state, the adapter and both date formats live
 * here and are reached through the static accessors.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;
import unnamed.ActionItem;
import unnamed.LastListAdapter;
import unnamed.LastListDismissDialogListener;
import unnamed.LastListLoadRunnable;
import unnamed.LastListResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastListUpdateRunnable;
import unnamed.MessageResponse;
import unnamed.PageInfo;

/**
 * The user's conversations, each with its last message, 20 to a page: the next page loads when the
 * list is scrolled to its end, and all from page 1 again when a conversation opened from it changed.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Two formats: the first has the year and minutes, the second is the same without the year.
	 */
	private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private XListView listView;
	/**
	 * A progress bar under the list, hidden at first and hidden again by showError.
	 */
	private View footerView;
	/**
	 * Null until it is set through setListAdapter; setup makes none.
	 */
	private LastListAdapter listAdapter;
	private final ArrayList items = new ArrayList();
	private MessageResponse loadResult;
	/**
	 * The same instance is started on a fresh thread at setup and again on each retry.
	 */
	private final LastListLoadRunnable loadRunnable = new LastListLoadRunnable(this);
	private int currentPage = 1;
	private int totalPages = 1;
	private boolean loading;

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	/** Builds the list and loads the first page; the list hears the results of the conversations. */
	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new XListView(activity);
		listView.setOnScrollEndListener(new LastListScrollListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footerView = new ProgressBar(activity);
		footerView.setVisibility(View.GONE);
		addView(footerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Registers with the activity so that its results go to LastListResultListener.
		activity.setActivityResultListener(new LastListResultListener(this));
		new Thread(loadRunnable).start();
	}

	/** A page came in: it is shown on the UI thread. Called on the loading thread. */
	public static void onLoadSuccess(WeShopMessageLastListView view) {
		// Throws if no result or page info was stored first. For example, a result naming 5 pages
		// sets totalPages to 5.
		view.totalPages = view.loadResult.pageInfo.totalPages;
		// Cleared here on the loading thread, before the update runs on the main thread, so
		// isLoading turns false before the page is shown.
		view.loading = false;
		view.uiHandler.post(new LastListUpdateRunnable(view));
	}

	/** Shows the message, with a button that loads the page again. */
	public static void showError(WeShopMessageLastListView view, Activity activity, String message) {
		// Hidden at once, whether or not the dialog shows.
		view.footerView.setVisibility(View.GONE);
		// A finishing activity gets no dialog, since showing one on a window that is being torn
		// down can fail.
		if (!activity.isFinishing()) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
					.setMessage(message).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Retrying starts the same runnable again on a new thread; the page
							// number stays as it was.
							new Thread(view.loadRunnable).start();
						}
					})
					.setNegativeButton(R.string.dialog_close, new LastListDismissDialogListener(view)).show();
		}
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView view) {
		return view.uiHandler;
	}

	public static SimpleDateFormat getInputDateFormat(WeShopMessageLastListView view) {
		return view.inputDateFormat;
	}

	public static SimpleDateFormat getOutputDateFormat(WeShopMessageLastListView view) {
		return view.outputDateFormat;
	}

	public static XListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static LastListAdapter getListAdapter(WeShopMessageLastListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopMessageLastListView view, LastListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static ArrayList getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static MessageResponse getLoadResult(WeShopMessageLastListView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeShopMessageLastListView view, MessageResponse result) {
		view.loadResult = result;
	}

	public static LastListLoadRunnable getLoadRunnable(WeShopMessageLastListView view) {
		return view.loadRunnable;
	}

	/** The conversations come with no page look of their own. */
	public static PageInfo getPageInfo(WeShopMessageLastListView view) {
		// Always null, whatever the view holds.
		return null;
	}

	public static int getCurrentPage(WeShopMessageLastListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopMessageLastListView view, int page) {
		view.currentPage = page;
	}

	/**
	 * Moves to the next page by one; comparing it with getTotalPages is left to the caller.
	 */
	public static void nextPage(WeShopMessageLastListView view) {
		view.currentPage++;
	}

	public static int getTotalPages(WeShopMessageLastListView view) {
		return view.totalPages;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}
}
