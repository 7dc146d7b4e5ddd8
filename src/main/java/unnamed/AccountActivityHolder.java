package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.R;

/**
 * The account row: a logged-in user is shown the account's name and offered the account manager
 * (ExtendAccountListener); a user who is not logged in is asked to log in or register.
 */
final class AccountActivityHolder implements View.OnClickListener {
    final OptionListAdapter page;

    AccountActivityHolder(OptionListAdapter page) {
        this.page = page;
    }

    @Override
    public final void onClick(View arg0) {
        // A user who is not logged in only gets the login prompt, never the account dialog.
        if (!MyApplication.loggedIn) {
            new LoginPrompt(page).run();
            return;
        }
        // The name comes from the "login" preferences and is empty where none was saved. The close
        // button only dismisses.
        new AlertDialog.Builder(page.activity)
                .setIcon(R.drawable.icon_28)
                .setTitle(R.string.manage_account_title)
                .setMessage(page.activity.getString(R.string.username) + "："
                        + page.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
                .setPositiveButton(R.string.manage_account_title, new ExtendAccountListener(this))
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
