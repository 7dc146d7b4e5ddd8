/*
 * Sends an order confirmation request behind a loading dialog, then presents the returned order in
 * one of three ways chosen by mode. Mode 0 starts BaseActivity with the order and the action's
 * details as extras, mode 1 does the same for result code 60234, and a negative mode adds a
 * WeShopOrderSubmitView to the given container. Any other positive mode shows nothing. In every
 * outcome the dialog opened by the constructor is dismissed in onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import unnamed.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopOrderSubmitView;

final public class OrderSubmitTask extends AsyncTask {
	
	private Context context;
	private LoadingDialog loadingDialog;
	private ActionItem actionItem;
	/**
	 * Set by fetchOrderSubmit on the worker thread; onPostExecute reads the returned value through
	 * a local of the same name.
	 */
	private OrderResult WsOrderInfo;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	
	public OrderSubmitTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, 
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		// Shown at construction time, so the task has to be created on the main thread with an
		// Activity context.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchOrderSubmit();
	}

	@Override
	protected void onPostExecute(Object result) {
		OrderResult WsOrderInfo = (OrderResult) result;
		if (WsOrderInfo != null) {
			if (WsOrderInfo.status.success) {
				if (mode >= 0) {					
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", WsOrderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory, the launched screen is dropped from the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				}
				else {
					// Embed mode builds the view in place; bind takes the context as a
					// BaseActivity.
					WeShopOrderSubmitView infoView = new WeShopOrderSubmitView(context);
					infoView.setLayoutParams(layoutParams);
					infoView.bind((BaseActivity) context, WsOrderInfo);
					container.addView(infoView);
				}
			} else
				ActionHelper.showError((Activity) context, WsOrderInfo.status.message, WsOrderInfo.status);
		} else
			ActionHelper.showError((Activity) context, context.getString(R.string.comm_httperror), null);
		
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
		
	private OrderResult fetchOrderSubmit() {
		// With an actionParam of "?id=5", the URL is the base plus
		// "/weshop/order/WsOrderConfirm.", the page extension and "?id=5", with the auth
		// parameters appended directly after and nothing inserted in between.
		try {
			// actionItem.actionParam is appended right after the extension, so it must already start
			// with the query separator; the common parameters follow it.
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + ServerConfig.pageExtension
					+ actionItem.actionParam + ServerConfig.getAuthParams(context);
			WsOrderInfo = new OrderResult(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return WsOrderInfo;
	}
}
