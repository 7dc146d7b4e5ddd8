package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentListHolder;
import unnamed.CommentListUpdater;
import unnamed.CommentLoader;
import unnamed.CommentReloader;
import unnamed.CommentResult;
import unnamed.DismissClickListener2;
import unnamed.OnScrollEndListener;
import unnamed.PageInfo;

/**
 * The comments on goods, 20 to a page, the most voted first for action type 222: the next page
 * loads when the list is scrolled to its end, the refresh button loads the first again, and the
 * input under the list posts a comment, or a reply to the comment whose reply button was pressed.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private XListView listView;
	private EditText commentInput;
	private InputMethodManager inputManager;
	private CommentAdapter adapter;
	private final ArrayList comments = new ArrayList();
	private CommentResult commentResult;
	private Comment replyComment;
	/**
	 * Both start at 1, so no next page loads before bind takes the real paging.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Set by load and cleared through setLoading; while it is true the scroll check starts no
	 * second load.
	 */
	private boolean loading;
	private boolean refreshing;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	/** Builds the refresh button, the list and the input, and shows the first page, which is loaded. */
	public void bind(BaseActivity activity, ActionItem action, CommentResult result) {
		this.activity = activity;
		this.actionItem = action;
		setOrientation(VERTICAL);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		Button refresh = new Button(activity);
		refresh.setText(R.string.menu_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				refresh();
			}
		});
		addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new XListView(activity);
		listView.setOnScrollEndListener(new OnScrollEndListener() {
			public void onScroll(int first, int visible, int total) {
				// A list that fits on the screen never loads more, since visible must be under
				// total. With 20 rows, first 12 and visible 8 reach the end, and on page 1 of 3
				// page 2 loads.
				if (visible < total && first + visible == total && page < pageCount && !loading) {
					load(page + 1, false);
				}
			}
		});
		// Height 0 with weight 1: the list takes the height that the refresh button and the input
		// bar leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		TextView empty = new TextView(activity);
		empty.setText(R.string.comments_empty);
		addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.setEmptyView(empty);
		LinearLayout bar = new LinearLayout(activity);
		commentInput = new EditText(activity);
		bar.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		Button send = new Button(activity);
		send.setText(R.string.send);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The post runs off the UI thread.
				new Thread(new CommentListHolder(WeShopCommentListView.this)).start();
			}
		});
		bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		commentResult = result;
		page = result.paging.page;
		pageCount = result.paging.pageCount;
		// page and pageCount come from the loaded first result, and the list is told it is on its
		// last page when they match, e.g. 1 of 1.
		listView.isLastPage = page == pageCount;
		updateList(this);
	}

	/** Loads the page on a worker thread; a refresh puts it in place of the list. */
	private void load(int number, boolean refresh) {
		loading = true;
		// page moves to the page being loaded before it arrives, so a retry after a failure asks
		// for the same one.
		page = number;
		refreshing = refresh;
		new Thread(new CommentLoader(this)).start();
	}

	/** Loads the first page again: the comments by votes are reloaded in place. */
	private void refresh() {
		// This path resets page but sets neither loading nor refreshing.
		if (actionItem.actionType == ActionHelper.TYPE_POLL_COMMENTS) {
			page = 1;
			new Thread(new CommentReloader(this)).start();
		} else {
			load(1, true);
		}
	}

	/** Shows the list's changes, on the UI thread. */
	public static void updateList(WeShopCommentListView view) {
		view.handler.post(new CommentListUpdater(view));
	}

	/** Shows the message, with a button that loads the page again. */
	public static void showMessage(WeShopCommentListView view, Activity activity, String message) {
		// A finishing activity's window can't show the dialog.
		if (!activity.isFinishing()) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
					.setMessage(message).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Retry repeats the failed load, with the same page and the same
							// refresh mode.
							view.load(view.page, view.refreshing);
						}
					})
					.setNegativeButton(R.string.dialog_close, new DismissClickListener2(view)).show();
		}
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return view.inputManager;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentResult getCommentResult(WeShopCommentListView view) {
		return view.commentResult;
	}

	public static void setCommentResult(WeShopCommentListView view, CommentResult result) {
		view.commentResult = result;
	}

	/** The comment that the next one replies to; null for none. */
	public static Comment getReplyComment(WeShopCommentListView view) {
		return view.replyComment;
	}

	public static void setReplyComment(WeShopCommentListView view, Comment comment) {
		view.replyComment = comment;
	}

	/** The comments come with no page look of their own. */
	public static PageInfo getPageInfo(WeShopCommentListView view) {
		return null;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}
}
