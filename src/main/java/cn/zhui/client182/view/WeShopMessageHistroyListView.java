package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryDismissDialogListener;
import unnamed.HistoryEmptyClickListener;
import unnamed.HistoryFinishListener;
import unnamed.HistoryLoadRunnable;
import unnamed.HistoryMessageAdapter;
import unnamed.HistoryResultListener;
import unnamed.HistoryUpdateRunnable;
import unnamed.MessageListScrollListener;
import unnamed.MessageResponse;
import unnamed.UserInfo;
import unnamed.WeShopMessageHistoryLoader;

/**
 * One conversation: its messages, 10 to a page, the newest at the bottom; earlier ones load when
 * the list is scrolled to its top or the top row is tapped. The bar under it sends a message, a
 * sender's badge shows their profile over the list, and leaving tells the conversation list that it
 * changed.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * SimpleDateFormat is not thread-safe; this one instance serves one thread at a time.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private ListView listView;
	/** The adapter of the list, once a message is shown. */
	public HistoryMessageAdapter messageAdapter;
	/**
	 * Final, so the list is changed in place and never replaced.
	 */
	private final ArrayList messages = new ArrayList();
	private MessageResponse loadResult;
	private final HistoryLoadRunnable loadRunnable = new HistoryLoadRunnable(this);
	private MySendMessage inputBar;
	private LinearLayout popupView;
	private ImageView popupImage;
	private ImageView popupIcon;
	private TextView popupName;
	private TextView popupDescription;
	private Button popupClose;
	private String lastTime;
	private String startTime;
	/**
	 * Pages count from 1, the newest, and each markLoading moves one page further back. totalPages
	 * stays 1 until setTotalPages gives the count.
	 */
	private int currentPage = 1;
	private int totalPages = 1;
	private boolean loading;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	/** Builds the profile popup, the list and the send bar, and loads the newest messages. */
	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		setOrientation(VERTICAL);
		popupView = new LinearLayout(activity);
		popupView.setOrientation(VERTICAL);
		// Hidden until it shows a sender's profile.
		popupView.setVisibility(View.GONE);
		popupIcon = new ImageView(activity);
		popupIcon.setImageResource(R.drawable.icon_26);
		popupImage = new ImageView(activity);
		popupName = new TextView(activity);
		popupDescription = new TextView(activity);
		popupClose = new Button(activity);
		popupClose.setText(R.string.close);
		for (View child : new View[] {popupIcon, popupImage, popupName, popupDescription, popupClose}) {
			popupView.addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		addView(popupView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(activity);
		// Rows stack from the bottom, so the newest message sits at the bottom and the list opens
		// there.
		listView.setStackFromBottom(true);
		listView.setOnScrollListener(new MessageListScrollListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		// The list shows this view in place of its rows while it has none, so an empty
		// conversation still has something to tap.
		View empty = new View(activity);
		empty.setOnClickListener(new HistoryEmptyClickListener(this));
		addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.setEmptyView(empty);
		inputBar = new MySendMessage(activity);
		inputBar.setSendListener(new MySendMessage.SendListener() {
			public void onSend() {
				new WeShopMessageHistoryLoader(WeShopMessageHistroyListView.this).sendMessage();
			}
		});
		addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Closing and the back key both go through this view, so leaving either way can tell the
		// conversation list that it changed.
		activity.finishCallback = new HistoryFinishListener(this);
		activity.keyCallback = new HistoryResultListener(this);
		// The first page loads off the main thread; its result comes back through onLoadSuccess.
		new Thread(loadRunnable).start();
	}

	/** A page came in: it is merged into the list on the UI thread. Called on the loading thread. */
	public static void onLoadSuccess(WeShopMessageHistroyListView view) {
		// Views may only be touched on the main thread, so the merge is posted there.
		view.uiHandler.post(new HistoryUpdateRunnable(view));
	}

	/** Shows the message, with a button that loads the page again. */
	public static void showError(WeShopMessageHistroyListView view, Activity activity, String message) {
		// A finishing activity cannot show a dialog, so the error is then dropped.
		if (!activity.isFinishing()) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
					.setMessage(message).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Retry runs the same runnable again on a new thread, with the page
							// and times left as they were.
							new Thread(view.loadRunnable).start();
						}
					})
					.setNegativeButton(R.string.dialog_close, new HistoryDismissDialogListener(view)).show();
		}
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static MessageResponse getLoadResult(WeShopMessageHistroyListView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeShopMessageHistroyListView view, MessageResponse result) {
		view.loadResult = result;
	}

	public static HistoryLoadRunnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	/** The people of the conversation, as the last page named them; null before one came. */
	public static ArrayList<UserInfo> getUsers(WeShopMessageHistroyListView view) {
		return view.loadResult != null ? view.loadResult.users : null;
	}

	public static LinearLayout getPopupView(WeShopMessageHistroyListView view) {
		return view.popupView;
	}

	public static ImageView getPopupImage(WeShopMessageHistroyListView view) {
		return view.popupImage;
	}

	public static ImageView getPopupIcon(WeShopMessageHistroyListView view) {
		return view.popupIcon;
	}

	public static TextView getPopupName(WeShopMessageHistroyListView view) {
		return view.popupName;
	}

	public static TextView getPopupDescription(WeShopMessageHistroyListView view) {
		return view.popupDescription;
	}

	public static Button getPopupClose(WeShopMessageHistroyListView view) {
		return view.popupClose;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	/** The time of the newest message when the conversation was opened. */
	public static void setStartTime(WeShopMessageHistroyListView view, String time) {
		view.startTime = time;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	/** Marks a load of the next page as started: the page moves on and the view is busy. */
	public static void markLoading(WeShopMessageHistroyListView view) {
		// Both change together: with page 1 shown, a load of page 2 begins. Only setLoading clears
		// the flag.
		view.loading = true;
		view.currentPage++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopMessageHistroyListView view, int pages) {
		view.totalPages = pages;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}
}
