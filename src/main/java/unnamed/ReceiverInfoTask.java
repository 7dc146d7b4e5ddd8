/*
 * Fetches the default receiver info in the background and acts on it when the fetch is done. The
 * constructor shows a loading dialog at once, and doInBackground stores the fetched info in a
 * field. onPostExecute reports a null or failed result as an error. On success it either opens an
 * activity or adds an address view to a container, depending on mode. The dialog is dismissed
 * after every outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class ReceiverInfoTask extends AsyncTask {
	/**
	 * Set by loadInfo and still null if the fetch threw; onPostExecute passes this same object
	 * onward.
	 */
	private DefaultReceiverInfo result;
	/**
	 * 0 starts an activity, 1 starts one for a result, and a negative value adds a view to the
	 * container instead.
	 */
	private int mode;
	private ActionItem item;
	private Intent intent;
	private InnerItem innerItem;
	private Context context;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	
	@Override
	protected final Object doInBackground(Object[] objArray) {
		return loadInfo();
	}
	
	@Override
	protected final void onPostExecute(Object object) {
		DefaultReceiverInfo result = (DefaultReceiverInfo)object;
		if (result != null)
		{
			if (result.result.success)
			{
				if (mode >= 0)
				{
					// The intent targets BaseActivity and carries the receiver info together with
					// the action item's ids, its parameter and the inner item.
					this.intent = new Intent(this.context, BaseActivity.class);
			        this.intent.putExtra("ReceiverInfo", this.result);
			        this.intent.putExtra("ActionItem", item);
			        this.intent.putExtra("ZID", item.zid);
			        this.intent.putExtra("ActionID", item.actionId);
			        this.intent.putExtra("SourceID", item.sourceId);
			        this.intent.putExtra("ActionParam", item.actionParam);
			        this.intent.putExtra("InnerItem", innerItem);
			        
			        // When the item does not keep history, FLAG_ACTIVITY_NO_HISTORY keeps the
			        // opened activity out of the back stack once the user leaves it.
			        if (!item.keepHistory)
			          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			        
			        if (mode == 0) {
			        	context.startActivity(this.intent);
			        } else if (mode == 1) {
			        	((Activity)(context)).startActivityForResult(intent, 60234);
			        }
				}
				else
				{
					// a negative mode shows the address view inside the given container
					WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(context);
					view.setLayoutParams(layoutParams);
					// context must be a BaseActivity here; setup receives the fetched info.
					view.setup((BaseActivity)context, this.result);
					container.addView(view);
				}
			}
			else {
				// context is cast to Activity on both error paths, so it must be an Activity.
				ActionHelper.showError((Activity)(this.context), result.result.message, result.result);
			}
		}
		else {
			// A null result means the fetch threw; the generic system busy message is shown, with
			// no result attached.
			ActionHelper.showError((Activity)(this.context), context.getString(R.string.system_busy), null);
		}

		// Runs after every branch above, so the dialog opened by the constructor closes on each
		// outcome.
		this.loadingDialog.dismiss();
		super.onPostExecute(object);
	}
	
	public ReceiverInfoTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}
	
	private DefaultReceiverInfo loadInfo() {
		try {
			this.result = ApiClient.getDefaultReceiverInfo(this.context);
		} catch (Exception error) {
			// The error is only printed; the null result then takes the system busy path in
			// onPostExecute.
			error.printStackTrace();
		}
		
		return this.result;
	}
}
