/*
 * Runs when the logout question is confirmed: it clears the stored login string and password, the
 * session key and the logged-in flag, then shows a toast and closes the user info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.R;
import cn.zhui.client182.UserInfoActivity;

/**
 * Logs out on this device: forgets the kept login and the session, then closes the user info.
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;

	LogoutConfirmListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UserInfoActivity activity = owner.view.activity;
		// commit writes at once, so the blank login and password are stored before the activity
		// finishes.
		SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("password", "");
		editor.commit();
		ServerConfig.sessionKey = "";
		MyApplication.loggedIn = false;
		Toast.makeText(activity, R.string.info_logout_success, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
