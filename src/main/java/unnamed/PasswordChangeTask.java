/*
 * Background password change: reads the old and new passwords, sends them URL-encoded with the
 * auth parameters to the server, parses the reply and posts its message to the activity's handler.
 * On success it blanks the saved password in the "login" preferences and finishes the activity.
 * Any exception is posted as an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client182.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final ChangePasswordClickListener clickHandler;

    PasswordChangeTask(ChangePasswordClickListener clickListener) {
        this.clickHandler = clickListener;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = this.clickHandler.oldPasswordField.getText().toString();
            String newPassword = this.clickHandler.newPasswordField.getText().toString();
            ChangePasswordActivity passwordActivity = this.clickHandler.parentView.activity;
            String requestURL = new StringBuilder().append(ServerConfig.getBaseUrl(passwordActivity, "")).append("/passport/UserPswEdit.").append(ServerConfig.pageExtension).append("?OldPassWord=")
            .append(URLEncoder.encode(oldPassword)).append("&NewPassWord=").append(URLEncoder.encode(newPassword)).append(ServerConfig.getAuthParams(passwordActivity)).toString();
            String responseBody = HttpClient.fetch(passwordActivity, requestURL, 1, false, true);
            PasswordResponse response = new PasswordResponse(responseBody);
            final String message = response.result.message;
            // The message is posted whether or not the change succeeded, so the server's reply
            // reaches the UI in both cases.
            ChangePasswordActivity.getHandler(this.clickHandler.parentView.activity).post(new PasswordSuccessRunnable(this, message));

            if (response.result.success) {
                SharedPreferences loginPrefs = this.clickHandler.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = loginPrefs.edit();
                // Only the password entry is cleared; the saved username and login string stay.
                editor.putString("password", "");
                editor.commit();
                this.clickHandler.parentView.activity.finish();
            }
        } catch (Exception e) {
            // Network and parse errors both end up here.
            ChangePasswordActivity.getHandler(this.clickHandler.parentView.activity).post(new PasswordErrorRunnable(this, e));
        }
    }
}
