/*
 * Background login: builds the login URL from the server base, the encoded username and password
 * and the auth parameters, fetches it, and parses the reply into a LoginResponse. On success it
 * stores the session key, marks the app logged in, saves the login string and username in the
 * "login" preferences, and closes the activity with RESULT_OK. On a failed status or any exception
 * it posts a runnable to the activity's handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client182.LoginActivity;
import cn.zhui.client182.MyApplication;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener clickHandler;

    private String username;

    private String password;

    LoginTask(LoginClickListener clickListener, String username, String password) {
        this.clickHandler = clickListener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity loginActivity =  this.clickHandler.parentView.activity;

            // URLEncoder.encode escapes characters such as & and =, so credentials containing them
            // keep the query string intact.
            String requestURL = new StringBuilder().append(ServerConfig.getBaseUrl(loginActivity, "")).append("/passport/UserLogin.")
                    .append(ServerConfig.pageExtension).append("?u=").append(URLEncoder.encode(this.username)).append("&p=")
                    .append(URLEncoder.encode(this.password)).append(ServerConfig.getAuthParams(loginActivity)).toString();

            String responseBody = HttpClient.fetch(loginActivity, requestURL, 1, false, true);
            LoginResponse response = new LoginResponse(responseBody);

            if (response.status.success) {
                ServerConfig.sessionKey = response.loginString;
                MyApplication.loggedIn = true;
                SharedPreferences userSharedPref = this.clickHandler.parentView.activity.getSharedPreferences(
                        "login", Context.MODE_PRIVATE);
                SharedPreferences.Editor userSharedPrefEditor = userSharedPref.edit();
                userSharedPrefEditor.putString("loginstr", response.loginString);
                userSharedPrefEditor.putString("username", this.username);
                // The saved password is blanked, so only the login string and username remain
                // stored.
                userSharedPrefEditor.putString("password", "");
                userSharedPrefEditor.commit();
                this.clickHandler.parentView.activity.setResult(Activity.RESULT_OK);
                this.clickHandler.parentView.activity.finish();
            } else {
                LoginActivity.getHandler(this.clickHandler.parentView.activity).post(new LoginFailRunnable(this, response));
            }
        } catch (Exception e) {
            // Any exception, including a parse failure, reaches the UI thread as an error
            // runnable.
            LoginActivity.getHandler(this.clickHandler.parentView.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
