/*
 * Handles a tap on the user info login text. With a stored login string it asks the user to
 * confirm logout; with an empty one it offers login, register or close. Each dialog button gets a
 * listener holding this object, which gives it the view and, through the view, the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    final UserInfoView view;
    private String loginStr;

    /**
     * The activity argument is not kept; the dialogs are built on the view's activity.
     */
    LogoutClickListener(UserInfoView view, UserInfoActivity activity, String loginStr) {
        this.view = view;
		this.loginStr = loginStr;
	}

	@Override
    public final void onClick(View arg0) {
        // loginStr must not be null; UserInfoView reads it with an empty-string default.
        if(!loginStr.equals(""))
            new AlertDialog.Builder(view.activity)
                    .setIcon(R.drawable.icon_28)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.info_logout_now)
                    .setPositiveButton(R.string.yes, new LogoutConfirmListener(this))
                    .setNegativeButton(R.string.no, new LogoutCancelListener(this))
                    .show();
        else
            new AlertDialog.Builder(view.activity)
                    .setIcon(R.drawable.icon_28)
                    .setTitle(R.string.hint)
                    .setMessage(view.activity.getString(R.string.info_unlogin))
                    .setPositiveButton(R.string.login_now, new LoginNowListener(this))
                    .setNeutralButton(R.string.register_now, new RegisterNowListener(this))
                    .setNegativeButton(R.string.close, new CloseListener(this))
                    .show();
    }
}
