package cn.zhui.client182;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

/**
 * Pays the trades that an order made (TIDs, or one TID) or the open trade with a payee (toUID): it
 * loads from the server what there is to pay, lets the payment screen pay it, and once paid says
 * so in the finish view and ends with the result code that the caller gave (ResultCode).
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Bound to the main looper, so the answer is handled on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoadingDialog dialog = LoadingDialog.create(this);
		dialog.show();
		// A missing TID or toUID is sent as 0.
		String url = ServerConfig.getBaseUrl(this, "/weshop/order/WsOrderPay." + ServerConfig.pageExtension) + "?TID="
				+ getIntent().getLongExtra("TID", 0) + "&TIDs=" + getIntent().getStringExtra("TIDs") + "&toUID="
				+ getIntent().getLongExtra("toUID", 0) + ServerConfig.getAuthParams(this);
		// The request runs off the main thread, where Android forbids network access.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpResult answer = null;
				try {
					answer = HttpClient.request(WeShopPayActivity.this, url, 0, true, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into an effectively final local so the posted runnable can capture it.
				HttpResult loaded = answer;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Dismissed first, whichever branch follows.
						dialog.dismiss();
						if (loaded == null) {
							ActionHelper.showError(WeShopPayActivity.this, getString(R.string.comm_httperror), null);
						} else if (!loaded.header.success) {
							ActionHelper.showError(WeShopPayActivity.this, loaded.header.message, loaded.header);
						} else {
							// The payment screen is told to answer RESULT_OK. The request code is
							// 1, though onActivityResult does not check it.
							startActivityForResult(new Intent(WeShopPayActivity.this, PaylistActivity.class).putExtra("ResultCode", RESULT_OK)
									.putExtra("PayInfo", loaded.json.optString("PayInfo")).putExtra("Title", loaded.json.optString("Title"))
									.putExtra("Amount", loaded.json.optString("Amount")).putExtra("Paid", loaded.json.optBoolean("Paid")), 1);
						}
					}
				});
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result finishes with no result set, so the caller sees RESULT_CANCELED.
		if (resultCode == RESULT_OK) {
			ActionItem action = new ActionItem();
			action.actionType = ActionHelper.TYPE_BUY_FINISH;
			startActivity(new Intent(this, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", action)
					.putExtra("toUID", getIntent().getLongExtra("toUID", 0)));
			// Falls back to RESULT_OK when the caller gave no code.
			setResult(getIntent().getIntExtra("ResultCode", RESULT_OK));
		}
		// Finishes in every case, paid or not.
		finish();
	}
}
