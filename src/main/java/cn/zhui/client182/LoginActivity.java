package cn.zhui.client182;

import android.view.View;

import unnamed.LoginView;

/**
 * Logs in with a user name and a password; it answers RESULT_OK when the login took.
 */
public class LoginActivity extends AccountActivity {
	@Override
	protected View createView() {
		// The whole screen is LoginView, given this activity for both arguments.
		return new LoginView(this, this);
	}
}
