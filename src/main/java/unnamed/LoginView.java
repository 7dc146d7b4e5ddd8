/*
 * Builds the login screen: inflates its layout into this RelativeLayout, attaches a listener
 * holding the username and password fields to the submit button, and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.LoginActivity;

public final class LoginView extends RelativeLayout {
    /**
     * The login task reaches this activity for its handler, preferences, result and finish().
     */
    final LoginActivity activity;

    public LoginView(LoginActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;
        inflate(context, R.layout.login, this);

        EditText usernameField = (EditText) this.findViewById(R.id.login_username);
        EditText passwordField = (EditText) this.findViewById(R.id.login_password);
        TextView loginButton = (TextView) this.findViewById(R.id.login_submit);
        loginButton.setOnClickListener(new LoginClickListener(this, loginActivity, usernameField, passwordField));

        loginActivity.setTitleText(getResources().getString(R.string.login_title), null);
    }
}
