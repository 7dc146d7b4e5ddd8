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
    private ManageAccountView listView;

    ManageAccountItemClickListener(ManageAccountView manageAccountView,
            ManageAccountActivity manageactivity) {
        this.listView = manageAccountView;
    }

    @Override
    public final void onItemClick(AdapterView adaptor, View view, int ix, long id) {
        Intent intent = new Intent();
        switch (ix) {
        case 0:
            intent.setClass(this.listView.activity,
                    ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(this.listView.activity,
                    ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(this.listView.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(this.listView.activity, UserInfoActivity.class);
            break;
        }
        intent.putExtra("isExtends", true);
        this.listView.activity.startActivity(intent);
    }
}
