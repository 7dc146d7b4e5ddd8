/*
 * Builds a scrolling column of a web view, two tab buttons and one list view, and swaps the list's
 * adapter between the repost rows and the reply rows. Each list starts with a single loading row.
 * attachActivity resets both lists and their page counters, shows the loading dialog and starts
 * the HTML loader on a new thread. showDetail hands the loaded HTML back to the main thread
 * through the handler, rebuilds the bottom menu and starts the list loader for the list that
 * shows. The static accessors share the handler, the loading flag, the page counters and the
 * adapters with the loader runnables and listeners.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionCallbackListener;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HtmlLoaderRunnable;
import unnamed.ItemCallback;
import unnamed.ItemClickListener5;
import unnamed.ListItem;
import unnamed.ListLoaderRunnable;
import unnamed.LoadingItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.PostListResult;
import unnamed.ServerConfig;
import unnamed.ToggleCallbackListener;

/**
 * A post (weibo) that an action opened (its source id is the post's): it loads the post's page and
 * shows its HTML, and under it the post's replies or its reposts, a page at a time; the last row
 * loads the next page.
 */
public class WeiboDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ModulePage detail;
	private PostListResult listResult;
	/**
	 * Cleared by showError when a load fails; set from outside through setLoading.
	 */
	private boolean loading;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private HtmlLoaderRunnable loadRunnable;
	/**
	 * Run on the main thread once the post's HTML is in the web view, before the menu is rebuilt.
	 */
	private final ItemCallback loadCallback = new ActionCallbackListener(this);
	private WebView webView;
	private BaseMenuBar menuBar;
	private ListView listView;
	private RowAdapter deployAdapter;
	private RowAdapter replyAdapter;
	/**
	 * Starts at 2 to match the reply adapter that setup puts in the list first; the tab buttons
	 * set it to 1 or 2.
	 */
	private int listType = 2;
	/**
	 * Both counters start at 1 and attachActivity sets them back to 1; the setters below are the
	 * only other way they change.
	 */
	private int deployPage = 1;
	private int replyPage = 1;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	/** Builds the page and loads the post. */
	public void setup(BaseActivity activity, ActionItem action) {
		// The activity field is not set here: attachActivity sets it at the end of setup.
		this.action = action;
		ScrollView scroller = new ScrollView(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		scroller.addView(content);
		addView(scroller);
		webView = new WebView(activity);
		content.addView(webView);
		LinearLayout tabs = new LinearLayout(activity);
		content.addView(tabs);
		listView = new ListView(activity);
		content.addView(listView);
		// Both adapters must exist before attachActivity runs, since it clears and refills them.
		deployAdapter = new RowAdapter(activity);
		replyAdapter = new RowAdapter(activity);
		tab(tabs, R.string.post_reposts, 1);
		tab(tabs, R.string.post_replies, 2);
		listView.setAdapter(replyAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				// Only the loading row reacts to a tap, by fetching the next page; other rows do
				// nothing.
				if (parent.getItemAtPosition(position) instanceof LoadingItem) {
					loadList();
				}
			}
		});
		// The dialog and the runnable must be created before attachActivity, which shows the one
		// and starts the other.
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new HtmlLoaderRunnable(this);
		attachActivity(this, activity);
	}

	private void tab(LinearLayout tabs, int text, int type) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listType = type;
				listView.setAdapter(type == 1 ? deployAdapter : replyAdapter);
				// A count of 1 is the lone loading row that attachActivity left, so the first
				// switch to a tab loads that tab's first page, while a tab that already holds rows
				// just shows them.
				if (listView.getAdapter().getCount() == 1) {
					loadList();
				}
			}
		});
		tabs.addView(button);
	}

	private void loadList() {
		// The dialog is shown before the thread starts, so it is up for the whole load.
		loadingDialog.show();
		new Thread(new ListLoaderRunnable(this)).start();
	}

	/** Loads the post, for this activity, from the start. */
	public static void attachActivity(WeiboDetailPageView view, BaseActivity activity) {
		view.activity = activity;
		// Each list goes back to one loading row, and paging restarts at 1, so a reload shows the
		// post from its first page.
		view.deployAdapter.items.clear();
		view.deployAdapter.items.add(new LoadingItem(activity.getString(R.string.app_loading)));
		view.replyAdapter.items.clear();
		view.replyAdapter.items.add(new LoadingItem(activity.getString(R.string.app_loading)));
		view.deployPage = 1;
		view.replyPage = 1;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * Shows the loaded post's HTML, gives the screen its title and the page's menu, and loads the
	 * list that shows. Called on the loading thread.
	 */
	public static void showDetail(WeiboDetailPageView view, BaseActivity activity, String html) {
		view.handler.post(new Runnable() {
			public void run() {
				// The server's base URL is the base for the HTML, so its relative links and images
				// resolve against the server.
				view.webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, ""), html, "text/html", "utf-8", "");
				view.loadCallback.onCallback();
				// Drops the bar of an earlier load, so loading again does not stack a second bar.
				view.removeView(view.menuBar);
				// detail must already be set through setDetail; a page with no actions gets no
				// bar.
				if (!view.detail.actions.isEmpty()) {
					view.menuBar = new BaseMenuBar(activity, view.detail.actions, view.action.sourceId,
							new ToggleCallbackListener(view));
					view.addView(view.menuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
							Gravity.BOTTOM));
				}
				// Loads the list whose tab shows, chosen by listType.
				view.loadList();
			}
		});
	}

	/**
	 * A load that the server refused: its choices, and loading again where it allows, else its
	 * message.
	 */
	public void showError(Activity activity, ActionResult result) {
		// Clearing the flag and closing the dialog lets the user start another load.
		loading = false;
		loadingDialog.dismiss();
		// With 2 items and more still to load, choices gives 4 entries: the two titles, the retry
		// entry at index 2 and Cancel at index 3.
		CharSequence[] entries = ActionHelper.choices(activity, result, R.string.app_retry, R.string.Cancel);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(entries, new ItemClickListener5(this, result, activity, entries)).show();
	}

	/** Makes the list as tall as its rows, as it sits in the page's scroll view. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		// Each row is built again and measured unconstrained; for example, 3 rows of 40 px with a
		// 2 px divider give 120 + 2 × 2 = 124 px.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows, hence count - 1 of them.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** The rows of a list: who wrote each and what; the last, where more follow, loads them. */
	public static final class RowAdapter extends BaseAdapter {
		/**
		 * Filled from outside through the adapter getters; attachActivity leaves it holding one
		 * loading row.
		 */
		public final ArrayList<ListItem> items = new ArrayList<ListItem>();
		private final Context context;

		RowAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView every time, so a row never carries over text from a recycled view.
			TextView row = new TextView(context);
			ListItem item = items.get(position);
			// A row whose name is empty shows only its text; one named "Ann" with text "hi" shows
			// "Ann: hi".
			row.setText(item.name.equals("") ? item.text : item.name + ": " + item.text);
			return row;
		}
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.action;
	}

	public static ModulePage getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(WeiboDetailPageView view, ModulePage detail) {
		view.detail = detail;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	/**
	 * The same runnable that attachActivity starts on a new thread each time it loads.
	 */
	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	/** The post's id: the action's source. */
	public static String getWeiboId(WeiboDetailPageView view) {
		return view.action.sourceId;
	}

	/** 1 the reposts show, 2 the replies. */
	public static int getListType(WeiboDetailPageView view) {
		return view.listType;
	}

	public static PostListResult getListResult(WeiboDetailPageView view) {
		return view.listResult;
	}

	public static void setListResult(WeiboDetailPageView view, PostListResult result) {
		view.listResult = result;
	}

	public static RowAdapter getDeployAdapter(WeiboDetailPageView view) {
		return view.deployAdapter;
	}

	public static RowAdapter getReplyAdapter(WeiboDetailPageView view) {
		return view.replyAdapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static int getDeployPage(WeiboDetailPageView view) {
		return view.deployPage;
	}

	public static void setDeployPage(WeiboDetailPageView view, int page) {
		view.deployPage = page;
	}

	public static int getReplyPage(WeiboDetailPageView view) {
		return view.replyPage;
	}

	public static void setReplyPage(WeiboDetailPageView view, int page) {
		view.replyPage = page;
	}
}
