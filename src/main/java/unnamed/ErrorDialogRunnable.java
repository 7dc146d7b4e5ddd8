/*
 * Shows a load error as a dialog carrying the exception's message. Retry restarts loading through
 * its listener, and Exit goes to a dismiss listener. Because it is a Runnable, it can be posted to
 * run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class ErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception exception;

	public ErrorDialogRunnable(main activity, Exception e) {
		this.activity = activity;
		exception = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.alert)
		.setMessage(exception.getMessage())
		.setPositiveButton(R.string.Retry, new RetryLoadClickListener(this))
		.setNegativeButton(R.string.Exit, new ErrorDismissListener(this))
		.show();
	}
}
