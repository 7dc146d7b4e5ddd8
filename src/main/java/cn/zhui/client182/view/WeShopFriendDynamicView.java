/*
 * Shows a paged list of entries. setData builds a refresh button over an XListView and fills the
 * list from the first page it is given; every later load runs a task on its own thread. The
 * loading flag is set before each task starts and stays set until refreshState clears it, which
 * stops the scroll end from starting a second load in the meantime. The static accessors give
 * outside code the paging state, the items, the adapter and the main-thread handler.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;
import unnamed.DynamicPage;
import unnamed.FriendDynamicAdapter;
import unnamed.LoadMoreDynamicTask;
import unnamed.NotifyDynamicRunnable;
import unnamed.OnScrollEndListener;
import unnamed.RefreshDynamicTask;

/**
 * The posts of the user's friends, 20 to a page: the end of the list loads the next page, the
 * refresh button the first page again.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private XListView listView;
	private FriendDynamicAdapter adapter;
	private ArrayList items;
	private int currentPage;
	private int totalPage;
	/**
	 * True from the start of a load until refreshState clears it. Only the scroll end listener
	 * checks it, so the refresh button can start a load while another one is still running.
	 */
	private boolean loading;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	/** Shows the first page that the loader loaded. */
	public void setData(BaseActivity activity, DynamicPage page) {
		this.activity = activity;
		setOrientation(VERTICAL);
		Button refresh = new Button(activity);
		refresh.setText(R.string.menu_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				load(new RefreshDynamicTask(WeShopFriendDynamicView.this));
			}
		});
		addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new XListView(activity);
		listView.setOnScrollEndListener(new OnScrollEndListener() {
			public void onScroll(int first, int visible, int total) {
				// The last row is in sight when the first visible index plus the visible count
				// reaches the total, e.g. 15 + 5 == 20. The page is counted up before the task
				// starts, so getCurrentPage already returns the page to load by the time the task
				// runs.
				if (first + visible == total && !loading) {
					currentPage++;
					load(new LoadMoreDynamicTask(WeShopFriendDynamicView.this));
				}
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		currentPage = page.paging.index;
		totalPage = page.paging.count;
		// The list learns that it holds the last page when the index equals the count, e.g. page 3
		// of 3.
		listView.isLastPage = currentPage == totalPage;
		items = page.items;
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		handler.post(new NotifyDynamicRunnable(this));
	}

	private void load(Runnable task) {
		loading = true;
		new Thread(task).start();
	}

	/** A load has ended: the list may load again. */
	public static void refreshState(WeShopFriendDynamicView view) {
		view.loading = false;
	}

	public static Context getContext(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPage(WeShopFriendDynamicView view) {
		return view.totalPage;
	}

	public static void setTotalPage(WeShopFriendDynamicView view, int count) {
		view.totalPage = count;
	}

	public static XListView getLoadMoreFlag(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
		view.items = items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}
}
