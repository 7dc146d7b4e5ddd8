package cn.zhui.client182;

import android.view.View;

import unnamed.UserInfoView;

/**
 * The account's information: its user name and password as kept here, and logging out or in. It
 * shows them anew when the user comes back to it, as after a login that it opened.
 */
public class UserInfoActivity extends AccountActivity {
	@Override
	protected View createView() {
		return new UserInfoView(this, this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Builds a fresh view, so a login or logout made meanwhile shows on return.
		setContentView(createView());
	}
}
