/*
 * Sends a registration on a background thread and parses the reply as a login response. On success
 * it stores the session key and marks the user logged in. It also saves the login string and user
 * name with an empty password, and finishes the register activity with RESULT_OK. A refusal or any
 * exception is shown as an error posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestTask implements Runnable {

    
	private RegisterClickListener listener;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegisterRequestTask(RegisterClickListener listener, String username, String password,String phone,String email) {
        
		this.listener = listener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity activity = listener.view.activity;
            // The single-argument URLEncoder.encode uses the platform default charset; the auth
            // params are appended after the password.
            String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserReg." + ServerConfig.pageExtension +  "?UserName=" + URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(password) + ServerConfig.getAuthParams(activity);
            // An empty phone or email leaves that parameter out of the query instead of sending it
            // blank.
            if(phone!=null && !phone.equals("")){
            	url+="&UserPhone="+URLEncoder.encode(phone);
            }
            if(email!=null && !email.equals("")){
            	url+="&UserEmail="+URLEncoder.encode(email);
            }
            
            HttpResult result = HttpClient.request(activity, url, 1, false, true);
            LoginResponse loginResult = new LoginResponse(result);
            if(loginResult.status.success) {
            	ServerConfig.sessionKey = loginResult.loginString;//登录票据
            	MyApplication.loggedIn = true;
                SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Service.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginResult.loginString);
                editor.putString("username", username);
                // The password is saved as empty, so UserInfoView later shows its no-password text
                // for this account.
                editor.putString("password", "");
                editor.commit();
                listener.view.activity.setResult(Activity.RESULT_OK);
                listener.view.activity.finish();
            } else {
                // A refusal, such as a name that is taken, shows the server's message.
                RegActivity.getHandler(activity).post(new Runnable() {
                    @Override
                    public void run() {
                        ActionHelper.showError(activity, loginResult.status.message, loginResult.status);
                    }
                });
            }
        }
        catch(final Exception e) {
            e.printStackTrace();
            // The exception's message may be null; showError gets no status object on this path.
            RegActivity.getHandler(listener.view.activity).post(new Runnable() {
                @Override
                public void run() {
                    ActionHelper.showError(listener.view.activity, e.getMessage(), null);
                }
            });
        }
    }
}
