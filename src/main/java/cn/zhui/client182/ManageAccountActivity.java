package cn.zhui.client182;

import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account manager: change the user name or the password, log in with another account, or see
 * the account's information.
 */
public class ManageAccountActivity extends AccountActivity {
	public ListView accountList;

	@Override
	protected View createView() {
		// The whole screen is ManageAccountView, given this activity for both arguments.
		return new ManageAccountView(this, this);
	}
}
