/*
 * Login button handler that reads and trims both fields and starts a background login only when
 * neither is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView parentView;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView loginView, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.parentView = loginView;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();

        // Because the input is trimmed, a field holding only spaces counts as empty, and the click
        // then does nothing.
        if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals(""))) {
            // Each accepted click runs the login on a new thread, so repeated clicks can start
            // several requests.
            new Thread(new LoginTask(this, username, password)).start();
        }
    }
}
