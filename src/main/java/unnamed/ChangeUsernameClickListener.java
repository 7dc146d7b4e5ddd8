/*
 * Click handler for the username form's submit button; it holds the form view plus the password
 * and new-username fields for the background task that sends the change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView parentView;
    final EditText passwordField;
    final EditText newUsernameField;

    ChangeUsernameClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity activity, EditText passwordField, EditText newUsernameField) {
        this.parentView = changeUsernameView;
        this.passwordField = passwordField;
        this.newUsernameField = newUsernameField;
    }

    @Override
    public final void onClick(View view) {
        // Starts a fresh thread per click so the request stays off the UI thread.
        new Thread(new UsernameChangeTask(this)).start();
    }
}
