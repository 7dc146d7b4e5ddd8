package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client182.RegActivity;

/**
 * Opens the registration from the user info of a user who is not logged in.
 */
final class RegisterNowListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;

	RegisterNowListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.view.activity, RegActivity.class);
		// The flag is passed for RegActivity to read.
		intent.putExtra("isExtends", true);
		owner.view.activity.startActivity(intent);
	}
}
