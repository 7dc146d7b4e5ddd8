package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;

/**
 * Tells a user who is not logged in so, with buttons that open the login and the registration.
 */
public final class LoginPrompt implements Runnable {
	final OptionListAdapter host;

	public LoginPrompt(OptionListAdapter host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// Builds a dialog on the adapter's activity, so this must run on the main thread.
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.icon_28)
				.setTitle(R.string.hint).setMessage(R.string.info_unlogin)
				.setPositiveButton(R.string.login_now, new LoginDialogClickListener(this))
				.setNeutralButton(R.string.register_now, new RegisterDialogClickListener(this))
				.setNegativeButton(R.string.close, null)
				.show();
	}
}
