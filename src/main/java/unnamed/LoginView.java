package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.LoginActivity;

public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity loginActivity, Context context1) {
        super(context1);
        this.activity = loginActivity;
        inflate(context1, 2130903100, this);

        EditText usernameField = (EditText) this.findViewById(2131296393);
        EditText passwordField = (EditText) this.findViewById(2131296519);
        TextView loginButton = (TextView) this.findViewById(2131296520);
        View.OnClickListener actionHandler = new LoginClickListener(this, loginActivity, usernameField, passwordField);
        loginButton.setOnClickListener(actionHandler);

        loginActivity.setTitleText(getResources().getString(2131165353), null);
    }
}
