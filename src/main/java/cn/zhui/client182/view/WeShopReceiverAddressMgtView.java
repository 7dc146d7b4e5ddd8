package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.DefaultReceiverInfo;
import unnamed.LoadingDialog;
import unnamed.MgtActivityResultListener;
import unnamed.MgtInitRunnable;
import unnamed.MgtLoadTask;

/**
 * The account's receiver addresses: each can be used for an order or opened to edit, and a button
 * adds one. The list loads again when a screen it opened saved an address.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private DefaultReceiverInfo receiverList;
	private Button addButton;
	private ListView listView;
	private LoadingDialog progressDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	/** Shows the addresses that were loaded. */
	public void setup(BaseActivity activity, DefaultReceiverInfo receiverList) {
		this.activity = activity;
		this.receiverList = receiverList;
		setOrientation(VERTICAL);
		addButton = new Button(activity);
		addButton.setText(R.string.address_add);
		addView(addButton);
		listView = new ListView(activity);
		// The list fills the rest of the screen below the add button.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		// The listener and dialog exist before the first load, which may use them.
		activity.setActivityResultListener(new MgtActivityResultListener(this));
		// Called directly, not posted, so the first load runs before setup returns.
		new MgtInitRunnable(this).run();
	}

	/** Loads the list again; the load shows its error dialog, so it runs on the UI thread. */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		view.handler.post(new MgtLoadTask(view));
	}

	/**
	 * Call only after an adapter that extends BaseAdapter is set on the list; the cast and the
	 * call need one.
	 */
	public static void updateList(WeShopReceiverAddressMgtView view) {
		((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * These static accessors let the listener and task classes in the unnamed package reach the
	 * private fields.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static DefaultReceiverInfo getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}

	public static void setReceiverList(WeShopReceiverAddressMgtView view, DefaultReceiverInfo receiverList) {
		view.receiverList = receiverList;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
