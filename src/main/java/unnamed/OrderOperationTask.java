package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;

/**
 * Runs an order operation (cancel, confirm receipt) on the server at the action's request URL
 * with its parameters, at once or when the user agrees in the dialog that asks first. Done, it
 * says so and tells the shown view and the screen that opened this one that the order changed
 * (result 60235).
 */
public final class OrderOperationTask extends AsyncTask implements DialogInterface.OnClickListener {
	private final BaseActivity activity;
	private final ActionItem action;
	private LoadingDialog loadingDialog;

	public OrderOperationTask(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	/**
	 * As the dialog's yes button, this starts the task. An AsyncTask runs only once, so a second
	 * execute throws.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		execute();
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// The action's parameters follow "?" as sent, and the auth parameters are appended
			// after them.
			return new ActionResult(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, action.requestUrl) + "?"
					+ action.actionParam + ServerConfig.getAuthParams(activity), 0, true, false).getObject("StatusInfo"));
		} catch (Exception e) {
			// Any failure, network or JSON, ends as null and is shown as a connection error.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		loadingDialog.dismiss();
		ActionResult status = (ActionResult) result;
		if (status == null) {
			ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
		} else if (!status.success) {
			ActionHelper.showError(activity, status.message, status);
		} else {
			Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
			// 60235 tells the opening screen that the order changed. The listener gets the same
			// code as a result of request 60234.
			activity.setResult(60235);
			if (activity.resultListener != null) {
				activity.resultListener.onActivityResult(60234, 60235, null);
			}
		}
	}
}
