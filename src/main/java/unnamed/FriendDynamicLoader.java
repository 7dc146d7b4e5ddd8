/*
 * Fetches a friend-dynamic page in the background while a loading dialog is shown, then on the UI
 * thread either opens a BaseActivity with the result or adds a view to a container. The
 * constructor shows the dialog, so the task must be built on the UI thread. doInBackground stores
 * the response in the result field, and onPostExecute reads that field rather than its argument. A
 * null field means the request threw; a failed status shows the server message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopFriendDynamicView;

public final class FriendDynamicLoader extends AsyncTask
{
	private Intent intent;

	/**
	 * Non-negative opens a BaseActivity: 0 with startActivity, 1 for a result with request code
	 * 60234, and other non-negative values build the intent but start nothing. Negative adds a
	 * view to the container instead.
	 */
	private int mode;

	private InnerItem innerItem;

	private RelativeLayout.LayoutParams layoutParams = null;

	private Context context;

	private ActionItem item;

	private LoadingDialog progressDialog;

	private LayoutRelative container;

	/**
	 * Set by loadFriendDynamic and left null when the call throws, which onPostExecute treats as a
	 * load failure.
	 */
	private DynamicPage result;

	protected final Object doInBackground (final Object... arg0)
	{
		return loadFriendDynamic();
	}

	protected final void onPostExecute(final Object result) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the opened screen is not kept in the back stack.
					if (!this.item.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					}
					else if (this.mode == 1) {
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else {
					// On this path the context must be a BaseActivity, and the container and
					// layout params must be non-null.
					final WeShopFriendDynamicView view = new WeShopFriendDynamicView(this.context);
					view.setLayoutParams(this.layoutParams);
					view.setData((BaseActivity)this.context, this.result);
					this.container.addView(view);
				}
			}
			else {
				ActionHelper.showError((Activity)this.context, this.result.status.message, this.result.status);
			}
		}
		else {
			ActionHelper.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed on every path, even after the background catch has already
		// dismissed it.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public FriendDynamicLoader(final Context context, final ActionItem item, final int mode, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Calls the API with the arguments 1 and 20 and returns the stored field. An exception is
	 * printed and never assigned, so the field stays null.
	 */
	private DynamicPage loadFriendDynamic() {
		try {
			this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}
}
