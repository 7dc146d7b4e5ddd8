/*
 * Loads the shopping cart behind a loading dialog, then presents it in one of three ways chosen by
 * mode. Mode 0 starts BaseActivity with the cart and the action's details as extras, mode 1 does
 * the same for result code 60234, and a negative mode adds a WeShopCartView to the given
 * container. The dialog is shown in the constructor and dismissed in onPostExecute after success
 * or either error.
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
import cn.zhui.client182.view.WeShopCartView;

final public class ShopCartTask extends AsyncTask {
	
	private Context context;
	private LoadingDialog loadingDialog;
	private ActionItem actionItem;
	/**
	 * Set on the worker thread by fetchShopCart; onPostExecute works on the returned value through
	 * a local of the same name.
	 */
	private CartResult ShopCartListInfo;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	
	/**
	 * The context has to be an Activity, and a BaseActivity for embed mode, because onPostExecute
	 * casts it to both.
	 */
	public ShopCartTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, 
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchShopCart();
	}

	@Override
	protected void onPostExecute(Object result) {
		CartResult ShopCartListInfo = (CartResult) result;
		if (ShopCartListInfo != null) {
			if (ShopCartListInfo.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", ShopCartListInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory, the cart screen leaves no back-stack entry once the
					// user navigates away.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					// A positive mode other than 0 or 1 launches nothing.
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				}
				else {
					// Used only when mode is negative, with the layoutParams supplied at
					// construction.
					WeShopCartView infoView = new WeShopCartView(context);
					infoView.setLayoutParams(layoutParams);
					infoView.bind((BaseActivity) context, ShopCartListInfo);
					container.addView(infoView);
				}
			} else
				ActionHelper.showError((Activity) context, ShopCartListInfo.status.message, ShopCartListInfo.status);
		} else
			ActionHelper.showError((Activity) context, context.getString(R.string.comm_httperror), null);
		
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
		
	private CartResult fetchShopCart() {
		try {
			// Any exception leaves the result null, which onPostExecute reports as the generic
			// HTTP error.
			ShopCartListInfo = ApiClient.getShopCart(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ShopCartListInfo;
	}
}
