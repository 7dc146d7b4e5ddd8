/*
 * Background username change: sends the password and new username, URL-encoded with the auth
 * parameters, to the server and parses the reply as a LoginResponse. Once parsing succeeds, its
 * status message is posted to the activity's handler. On success the new login string becomes the
 * session key and is saved with the new username in the "login" preferences before the activity
 * finishes. Exceptions are posted as an error runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client182.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable {
    final ChangeUsernameClickListener clickHandler;

    UsernameChangeTask(ChangeUsernameClickListener clickListener) {
        this.clickHandler = clickListener;
    }

    @Override
    public final void run() {
        try {
            String password = this.clickHandler.passwordField.getText().toString();
            String newUsername = this.clickHandler.newUsernameField.getText().toString();
            ChangeUsernameActivity usernameActivity = this.clickHandler.parentView.activity;
            String requestURL = new StringBuilder().append(ServerConfig.getBaseUrl(usernameActivity, "")).append("/passport/UserNameEdit.").append(ServerConfig.pageExtension).append("?PassWord=")
            .append(URLEncoder.encode(password)).append("&NewUserName=").append(URLEncoder.encode(newUsername)).append(ServerConfig.getAuthParams(usernameActivity)).toString();
            String responseBody = HttpClient.fetch(usernameActivity, requestURL, 1, false, true);
            LoginResponse response = new LoginResponse(responseBody);
            final String message = response.status.message;
            ChangeUsernameActivity.getHandler(this.clickHandler.parentView.activity).post(new UsernameSuccessRunnable(this, message));

            if (response.status.success) {
                // The reply's login string replaces the session key in memory and in preferences,
                // so later requests use it.
                ServerConfig.sessionKey = response.loginString;
                SharedPreferences loginPrefs = this.clickHandler.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = loginPrefs.edit();
                editor.putString("loginstr", response.loginString);
                // The saved username becomes the new one, not the one typed at login.
                editor.putString("username", newUsername);
                editor.commit();
                this.clickHandler.parentView.activity.finish();
            }
        } catch (Exception e) {
            ChangeUsernameActivity.getHandler(this.clickHandler.parentView.activity).post(new UsernameErrorRunnable(this, e));
        }
    }
}
