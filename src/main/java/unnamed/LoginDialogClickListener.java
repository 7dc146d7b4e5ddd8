/*
 * Opens the login activity from the login prompt's host activity, with "isExtends" set to true and
 * request code 1. The host receives the outcome in its onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client182.LoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
	private LoginPrompt owner;

	LoginDialogClickListener(LoginPrompt loginPrompt) {
		owner = loginPrompt;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.host.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.host.activity.startActivityForResult(intent, 1);
	}
}
