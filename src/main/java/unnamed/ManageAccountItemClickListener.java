/*
 * Opens the account screen that matches the tapped list row: rows 0 to 3 go to change username,
 * change password, login and user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.ChangePasswordActivity;
import cn.zhui.client182.ChangeUsernameActivity;
import cn.zhui.client182.LoginActivity;
import cn.zhui.client182.ManageAccountActivity;
import cn.zhui.client182.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView view;

    ManageAccountItemClickListener(ManageAccountView manageAccountView,
            ManageAccountActivity activity) {
        this.view = manageAccountView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        Intent intent = new Intent();
        // Positions follow the order of the label array in ManageAccountView, so reordering that
        // array needs the same change here.
        switch (position) {
        case 0:
            intent.setClass(this.view.activity,
                    ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(this.view.activity,
                    ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(this.view.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(this.view.activity, UserInfoActivity.class);
            break;
        }
        // The isExtends extra is set for every row; a position beyond 3 leaves the intent without
        // a target class.
        intent.putExtra("isExtends", true);
        this.view.activity.startActivity(intent);
    }
}
