package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView parentView;
    final EditText passwordField;
    final EditText newUsernameField;

    ChangeUsernameClickListener(ChangeUsernameView cUsernameView, ChangeUsernameActivity baseActivity, EditText password, EditText newUsername) {
        this.parentView = cUsernameView;
        this.passwordField = password;
        this.newUsernameField = newUsername;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new UsernameChangeTask(this)).start();
    }
}
