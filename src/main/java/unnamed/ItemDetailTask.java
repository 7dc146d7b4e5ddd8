/*
 * Loads a shop item's details over HTTP on a background thread, then either opens them in a new
 * BaseActivity or embeds them in a given container. The constructor shows a loading dialog at
 * once. doInBackground fills itemInfo through loadDetails. onPostExecute reads that field, chooses
 * the outcome by mode, reports server or fatal errors, and dismisses the dialog in every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private Intent intent;
	private int mode;
	private ItemInfo itemInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public ItemDetailTask(final Context context, final ActionItem actionItem, final int mode, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	/**
	 * Returns null when sourceId is not a valid long or the request throws, because the exception
	 * is only printed. onPostExecute treats null as a fatal error.
	 */
	private ItemInfo loadDetails() {
		try {
			long itemId = Long.parseLong(actionItem.sourceId);
			itemInfo = new ItemInfo(
					HttpClient.request(
							context,
							new StringBuilder(ServerConfig.getBaseUrl(context, "")).append("/weshop/item/WsItemDetails.")
									.append(ServerConfig.pageExtension)
									.append("?itemId="+itemId)
									.append(ServerConfig.getAuthParams(context))
									.toString(),
							0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return itemInfo;
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadDetails();
	}

	@Override
	protected final void onPostExecute(final Object result) {				
		// Mode 0 starts the activity and mode 1 starts it for a result. Any other non-negative
		// mode builds the intent without starting it. A negative mode embeds a
		// WeShopDetailPageView instead.
		if (itemInfo != null) {
			if (itemInfo.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 1 and both error branches cast context to Activity. The embedding
					// branch casts it to BaseActivity and adds the view to container.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopDetailPageView detailView = new WeShopDetailPageView(context);
					detailView.setLayoutParams(layoutParams);
					detailView.setData((BaseActivity)context, actionItem, itemInfo);
					container.addView(detailView);
				}
			} else {
				ActionHelper
				.showError((Activity) context,itemInfo.result.message,itemInfo.result);
			}
		} else {
			ActionHelper.showError((Activity) context,
					context.getString(R.string.app_fatalerror),null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
}
