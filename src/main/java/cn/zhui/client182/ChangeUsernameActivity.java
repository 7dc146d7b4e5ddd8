package cn.zhui.client182;

import android.view.View;

import unnamed.ChangeUsernameView;

/**
 * Changes the account's user name, given its password.
 */
public class ChangeUsernameActivity extends AccountActivity {
	@Override
	protected View createView() {
		return new ChangeUsernameView(this, this);
	}
}
