/*
 * Loads logistics information for an action behind a loading dialog, then presents it in one of
 * three ways chosen by mode. Mode 0 starts BaseActivity with the result and the action's details
 * as extras, mode 1 does the same for a result, and a negative mode adds a WeShopLogisticView to
 * the given container. The dialog is shown in the constructor and dismissed in onPostExecute, so
 * the task is created on the main thread with an Activity as context.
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
import cn.zhui.client182.view.WeShopLogisticView;

final public class LogisticInfoTask extends AsyncTask {
	
	private Context context;
	private LoadingDialog loadingDialog;
	private ActionItem actionItem;
	private LogisticResult info;
	/**
	 * A negative value embeds the view and 0 or 1 launch an activity; any other positive value
	 * does neither, though the dialog still closes.
	 */
	private int mode;
	private InnerItem innerItem;
	/**
	 * Read only when mode is negative, together with layoutParams.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	
	public LogisticInfoTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, 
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
		return fetchLogisticInfo();
	}

	@Override
	protected void onPostExecute(Object result) {
		LogisticResult info = (LogisticResult) result;
		if (info != null) {
			if (info.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", info);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory, the new activity is not kept on the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					// Mode 1 sends its result back with request code 60234 to the calling
					// activity's onActivityResult.
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				}
				else {
					WeShopLogisticView infoView = new WeShopLogisticView(context);
					infoView.setLayoutParams(layoutParams);
					// bind takes the context as a BaseActivity, so embed mode needs one.
					infoView.bind((BaseActivity) context, info);
					container.addView(infoView);
				}
			} else
				ActionHelper.showError((BaseActivity) context, info.status.message, info.status);
		} else
			ActionHelper.showError((Activity) context, context.getString(R.string.comm_httperror), null);
		
		// Runs after success and after either error, so the dialog always closes.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
		
	private LogisticResult fetchLogisticInfo() {
		try {
			// actionParam is passed as the logistics query; an exception leaves info null, which
			// onPostExecute reports as an HTTP error.
			info = ApiClient.getLogistic(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
}
