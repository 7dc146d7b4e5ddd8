/*
 * Shows a three-column grid of three share targets for the goods that the starting intent names in
 * its extras (ActionItem, Title, ImageURL, Description), and hands taps to a
 * ShareItemClickListener that is given this activity. The static accessors give such helpers the
 * activity's fields: the share data, the item list, a main-thread handler, and the progress
 * dialog, share response and sharing flag, which only their setters change here.
 */
package cn.zhui.client182;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResponse;

/**
 * The share screen: the places that the goods' title, picture and description (as the detail page
 * gives them) can be shared to; a pick asks the server to share them.
 */
public class ShareActivity extends Activity {
	/**
	 * Bound to the main looper, so work done on other threads can post its results back to the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Filled once in onCreate; the adapter is given this same list, and getItems returns it, not a
	 * copy.
	 */
	private final ArrayList<ShareItem> items = new ArrayList<ShareItem>();
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	private LoadingDialog progressDialog;
	private ShareResponse shareResponse;
	private boolean sharing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getSerializableExtra and getStringExtra give null where the intent lacks the extra, so
		// these fields may be null.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		// Goods without pictures come without one.
		imageUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
		description = getIntent().getStringExtra("Description");
		// The order here is the grid order: with three columns, all three targets sit in one row,
		// each tagged with its own number from 1 to 3.
		items.add(new ShareItem(this, R.drawable.menu_icon_messages, getString(R.string.share_weixin_friends), 1));
		items.add(new ShareItem(this, R.drawable.menu_icon_share, getString(R.string.share_weixin_moments), 2));
		items.add(new ShareItem(this, R.drawable.menu_icon_page, getString(R.string.share_microblog), 3));
		setTitle(R.string.menu_share);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ShareAdapter(this, this, items));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	/** Shows the message in a dialog with a close button. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new NoOpDialogListener(activity)).show();
	}

	public static List<ShareItem> getItems(ShareActivity activity) {
		return activity.items;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	public static LoadingDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * Starts null and onCreate never sets it, so getProgressDialog gives null until a helper sets
	 * one.
	 */
	public static void setProgressDialog(ShareActivity activity, LoadingDialog progressDialog) {
		activity.progressDialog = progressDialog;
	}

	public static ShareResponse getShareResponse(ShareActivity activity) {
		return activity.shareResponse;
	}

	public static void setShareResponse(ShareActivity activity, ShareResponse shareResponse) {
		activity.shareResponse = shareResponse;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	/**
	 * Only this setter changes the flag here; onCreate leaves it false.
	 */
	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}
}
