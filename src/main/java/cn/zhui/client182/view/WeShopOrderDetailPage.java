package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.CancelOrderClickListener;
import unnamed.ConfirmReceiptClickListener;
import unnamed.DismissDialogListener;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.PayOrderClickListener;

/**
 * The detail of one order: its goods with their actions, the receiver and the remark, and under
 * them a button for each of the order's own actions (pay, cancel, confirm receipt). It loads the
 * order that the activity's action names, and again when a screen it opened says it changed.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until a load stores it with setDetail; showDetail needs it.
	 */
	private OrderDetail detail;
	private OrderDetailLoader loadTask;
	private ListView listView;
	private LinearLayout actionBar;

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	/** Builds the page and loads the order; the page hears the results of what it opens. */
	public void bind(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		actionBar = new LinearLayout(activity);
		addView(actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		loadTask = new OrderDetailLoader(this);
		// Replaces the listener that the activity held before.
		activity.setActivityResultListener(new OrderDetailResultListener(this));
		// The page stays empty until the order arrives.
		new Thread(loadTask).start();
	}

	/** The order came in: shows it on the main thread. Called on the loading thread. */
	public void onDetailLoaded() {
		// Views may be touched only on the main thread.
		handler.post(new Runnable() {
			public void run() {
				showDetail();
			}
		});
	}

	private void showDetail() {
		listView.setAdapter(new OrderDetailAdapter(this, activity, detail));
		// Loading again after a change rebuilds the buttons instead of adding a second set.
		actionBar.removeAllViews();
		for (ActionItem action : detail.actions) {
			Button button = new Button(activity);
			button.setText(action.title);
			// Confirm gets its own listener without the action; cancel gets the action; any other
			// type, not only pay, gets the pay listener.
			button.setOnClickListener(action.actionType == ActionHelper.TYPE_ORDER_CONFIRM ? new ConfirmReceiptClickListener(this)
					: action.actionType == ActionHelper.TYPE_ORDER_CANCEL ? new CancelOrderClickListener(this, action)
					: new PayOrderClickListener(this, action));
			// Width 0 with weight 1: the buttons share the row equally.
			actionBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}

	public static void showMessage(WeShopOrderDetailPage page, Activity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new DismissDialogListener(page)).show();
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static OrderDetail getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderDetail detail) {
		page.detail = detail;
	}

	public static OrderDetailLoader getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
