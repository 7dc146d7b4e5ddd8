package cn.zhui.client182;

import android.view.View;

import unnamed.RegisterView;

/**
 * Registers an account with a user name, a password and, where given, a phone and an e-mail address; it answers RESULT_OK when the account is made.
 */
public class RegActivity extends AccountActivity {
	/**
	 * Gives the registration form, with this activity passed for both arguments.
	 */
	@Override
	protected View createView() {
		return new RegisterView(this, this);
	}
}
