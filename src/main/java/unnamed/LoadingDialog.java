/*
 * Builds the cancelable progress dialog, with the app's loading text, that shows while a task
 * runs; create is the only way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client182.R;

/**
 * The dialog that shows while a task loads.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.app_loading));
		dialog.setCancelable(true);
		return dialog;
	}
}
