/*
 * Displays the failed registration task's message in a dialog. The same object is the dialog's
 * button listener, and a retry starts a new RegisterTask for the same context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client182.R;

/**
 * Shows why the automatic registration failed, with a button that tries it again.
 */
public final class RegisterErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private RegisterTask task;

	public RegisterErrorRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(R.drawable.icon)
				.setTitle(R.string.app_errortitle).setMessage(task.message)
				.setPositiveButton(R.string.Retry, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A fresh task is built for each retry; the failed one is not run again.
		new RegisterTask(task.context).execute();
	}
}
