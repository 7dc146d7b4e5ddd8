/*
 * Click handler for the password form's submit button; it keeps the form view and both password
 * fields so a background task can read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView parentView;

    final EditText oldPasswordField;

    final EditText newPasswordField;

    /**
     * The activity argument is not stored; the task reaches the activity through parentView.
     */
    ChangePasswordClickListener(ChangePasswordView changePasswordView, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.parentView = changePasswordView;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;

    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new thread, so the request does not block the UI thread.
        new Thread(new PasswordChangeTask(this)).start();
    }
}
