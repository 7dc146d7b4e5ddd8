/*
 * Dialog button handler that dismisses the dialog, sets the activity's result to the config's
 * result code and finishes the payment list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.PaylistActivity;

public final class PayDialogListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		di.dismiss();
		activity.setResult(activity.config.resultCode);
		activity.finish();
	}
}
