package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.RoundImageView;
import unnamed.ActionClickListener2;
import unnamed.ActivityResultListener;
import unnamed.AvatarLoader;
import unnamed.DensityUtil;
import unnamed.DismissDialogListener3;
import unnamed.DynamicItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HomepageClickListener2;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.OpenOptionListListener;
import unnamed.ProgressTask;
import unnamed.ServerConfig;

/**
 * The user's own page, as the server describes it: the avatar and the name, which open the user's
 * homepage; a tab for each state of the user's orders, with how many are in it; the options and the
 * friends' posts.
 * It loads again when an order list that it opened, or a logout in the options, comes back.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Results of the load thread are posted here, so the views are only changed on the main
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LinearLayout header;
	private RoundImageView avatarView;
	private TextView nameView;
	private final TextView[] filterViews = new TextView[5];
	/** "1" where the options are to leave out the account's row, "0" where not. */
	private String hideAccount = "";
	/** The type of the action that the page last started. */
	private int actionType;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		header = new LinearLayout(activity);
		avatarView = new RoundImageView(activity);
		header.addView(avatarView, new LayoutParams(DensityUtil.dipToPx(activity, 70), DensityUtil.dipToPx(activity, 70)));
		nameView = new TextView(activity);
		header.addView(nameView);
		addView(header);
		LinearLayout tabs = new LinearLayout(activity);
		// The i-th listener goes to the i-th tab, so this array and filterViews must keep the same
		// length and order.
		OnClickListener[] listeners = {new FilterType3ClickListener(this), new FilterType4ClickListener(this),
				new FilterType5ClickListener(this), new FilterType6ClickListener(this), new FilterType8ClickListener(this)};
		for (int i = 0; i < filterViews.length; i++) {
			filterViews[i] = new TextView(activity);
			filterViews[i].setOnClickListener(listeners[i]);
			tabs.addView(filterViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		addView(tabs);
		Button options = new Button(activity);
		options.setText(R.string.menu_key_options);
		options.setOnClickListener(new OpenOptionListListener(this));
		addView(options);
		Button friends = new Button(activity);
		friends.setText(R.string.menu_key_friends);
		friends.setOnClickListener(new ActionClickListener2(this));
		addView(friends);
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Reloads when the result code is 10099 or the last type passed to setActionType
				// is 232; any other result leaves the page as it is.
				if (resultCode == 10099 || actionType == 232) {
					load();
				}
			}
		});
		load();
	}

	/** Asks the server for the user's page, and shows it or what went wrong. */
	private void load() {
		// The request runs on a thread of its own, as Android refuses network calls on the main
		// thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpResult result = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "/weshop/user/WsUserInfo.")
							+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity), 0, true, false);
					handler.post(new Runnable() {
						public void run() {
							show(result);
						}
					});
				} catch (Exception e) {
					// Any failure, including one while building the URL, ends in the same generic
					// HTTP error dialog.
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							showError(activity.getString(R.string.comm_httperror));
						}
					});
				}
			}
		}).start();
	}

	private void show(HttpResult result) {
		// A refused load changes nothing on the page and only shows the server's message.
		if (!result.header.success) {
			showError(result.header.message);
			return;
		}
		DynamicItem userInfo = new DynamicItem(result.json);
		nameView.setText(userInfo.user.nickname);
		header.setOnClickListener(new HomepageClickListener2(this, userInfo));
		hideAccount = result.json.optString("HideAccount");
		JSONArray filters = result.json.optJSONArray("Filters");
		// At most five filters are shown and the rest are ignored; with fewer, or none, the
		// remaining tabs keep their earlier text.
		for (int i = 0; filters != null && i < filters.length() && i < filterViews.length; i++) {
			// A filter with Title "Paid" and Count 3 reads "Paid (3)"; a missing Count reads 0.
			filterViews[i].setText(filters.optJSONObject(i).optString("Title") + " (" + filters.optJSONObject(i).optInt("Count") + ")");
		}
		handler.post(new AvatarLoader(this, userInfo, avatarView));
		// The header slides in from above.
		int height = header.getHeight();
		header.setTranslationY(-height);
		// Passes the distance and a tenth of it as the step, never below 1: a height of 200 gives
		// 200 and 20, a height of 5 gives 5 and 1.
		new ProgressTask(this).execute(new Integer[] {height, Math.max(1, height / 10)});
	}

	private void showError(String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new DismissDialogListener3(this)).show();
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/**
	 * The result listener reads this to decide whether to reload.
	 */
	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/** Moves the header down by this distance (up where it is below 0). */
	public static void offsetHeader(WeShopUserInfoView view, int distance) {
		// Adds to the current offset, so repeated steps carry the header back from -height towards
		// 0.
		view.header.setTranslationY(view.header.getTranslationY() + distance);
	}
}
