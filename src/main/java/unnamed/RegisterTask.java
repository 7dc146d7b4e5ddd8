/*
 * Registers the device as a new user in the background. The request goes to the auto-registration
 * endpoint with the device name, and the response status gives success and a message. On success,
 * the UI thread sets the session key, stores the login in the "login" preferences, reloads home
 * and counts down the main latch. On failure, an error runnable is posted to the main handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class RegisterTask extends AsyncTask<Object, Object, Object> {
	boolean success = false;
	Context context;
	RegisterResponse result;
	String message;

	public RegisterTask(Context host) {
		this.context = host;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			String url = ServerConfig.getBaseUrl(this.context, "") + "/passport/UserRegAuto."
					+ ServerConfig.pageExtension + "?DevName="
					+ this.context.getString(R.string.devicename)
					+ ServerConfig.getAuthParams(this.context);
			result = new RegisterResponse(HttpClient.request(this.context, url, 0,
					false, true));
			success = result.status.success;
			message = result.status.message;
		} catch (Exception e) {
			// A failed request leaves success false, so onPostExecute takes the error path using
			// the exception message.
			message = e.getMessage();
			e.printStackTrace();
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (success) {
			// 成功，则设置sessionkey
			ServerConfig.sessionKey = this.result.loginString;
			String password = this.result.password;
			// The dialog with the new account details is shown only when the auto-login button
			// message is empty.
			if (this.context.getString(R.string.autologinbtnmessage).equals(""))
				new AlertDialog.Builder(this.context)
						.setIcon(R.drawable.icon)
						.setTitle(this.message)
						.setMessage(
								this.context.getString(R.string.alert_login_message)
										+ "：\n\n"
										+ this.context.getString(R.string.username)
										+ "："
										+ this.result.username
										+ this.context.getString(R.string.password)
										+ "："
										+ password + "\n\n"
										+ this.context.getString(R.string.alert_login_reminder))
						.show();
			SharedPreferences prefs = this.context.getSharedPreferences("login",
					main.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("loginstr", this.result.loginString);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			// commit writes synchronously, so the login is stored before the home reload starts.
			editor.commit();
			main.registered = true;

			ApiClient.log("reg success");
			main.reloadHome(this.context);
			// Counting the latch down releases any thread that is waiting on it.
			main.getLatch().countDown();
			ApiClient.debug("AppDebug", "latch.countDown()");

		} else {
			main.getHandler().post(new RegisterErrorRunnable(this));
		}
		super.onPostExecute(result);
	}
}
