package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The option list: help, settings, about, feedback, the account, update and logging out, one row
 * each. Opened for a result, it answers 10099 after a logout.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	/**
	 * Whether the rows after the first take the icon number after their position; no opener here
	 * asks for it.
	 */
	public boolean altIcons;
	public final Handler handler = new Handler(Looper.getMainLooper());
	/** Whether the user info screen opened the list; a logout tells it so in its result. */
	public boolean fromUserInfo;
	private boolean hideAccount;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered so that exitApplication can finish it; onDestroy removes it
		// again.
		MyApplication.instance.addActivity(this);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = LoadingDialog.create(this);
		setTitle(R.string.menu_key_options);
		setContentView(new OptionListLayout(this, this));
	}

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	/** Lists the options, by type 1 to 7; the account's row only where it isn't hidden. */
	public static void refreshOptions(OptionListActivity activity) {
		int[] labels = {R.string.menu_key_help, R.string.menu_key_settings, R.string.menu_key_about,
				R.string.menu_key_feedback, R.string.manage_account_title, R.string.update_info, R.string.option_logout};
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		// Type n takes labels[n - 1], so type 5 is the account row and type 7 is logout.
		for (int type = 1; type <= labels.length; type++) {
			// Hiding the account drops a row but keeps the types, so update stays type 6.
			if (type != 5 || !activity.hideAccount) {
				items.add(new OptionItem(activity, activity.getString(labels[type - 1]), type));
			}
		}
		// listView is not set here; it must be set before this runs.
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
