package cn.zhui.client182;

import android.view.View;

import unnamed.ChangePasswordView;

/**
 * Changes the account's password, given the old one.
 */
public class ChangePasswordActivity extends AccountActivity {
	@Override
	protected View createView() {
		return new ChangePasswordView(this, this);
	}
}
