package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

/**
 * Shows the server's message when the home page could not be had, with a button that loads it
 * again.
 */
public final class ReloadPrompt implements Runnable {
	final main.LoadTask host;
	private String message;

	public ReloadPrompt(main.LoadTask host, String message) {
		this.host = host;
		this.message = message;
	}

	@Override
	public final void run() {
		// Retry goes through ReloadDialogClickListener with this prompt; Exit goes to
		// ErrorDismissListener with the host's activity.
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.app_retry, new ReloadDialogClickListener(this))
				.setNegativeButton(R.string.Exit, new ErrorDismissListener(host.activity))
				.show();
	}
}
