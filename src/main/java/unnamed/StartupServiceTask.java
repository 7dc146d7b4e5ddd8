/*
 * Sends the push device token to the server when needed, then starts the push service that the
 * pushtype resource selects. The token is sent only for "socket" push, and only if it was never
 * sent or differs from the saved "TSID". After the request, the token and a sent flag are stored.
 * With "http" a polling service starts, and with "socket" a socket push service starts, each only
 * if it is not already running. Any exception resets the saved token and flag, so the next run
 * sends the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client182.CheckNewService;
import cn.zhui.client182.R;
import cn.zhui.client182.main;
import cn.zhui.push.TuisongService;

public final class StartupServiceTask implements Runnable {
	private Context context;

	public StartupServiceTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("mSPUtil.getBoolean(haveSend) = "
					+ main.getPrefs().getBoolean("haveSend"));

			ApiClient.log("mSPUtil.getString(TSID) = "
					+ main.getPrefs().getString("TSID"));

			ApiClient.log("TSID = " + main.deviceToken);

			// token上传到服务端
			if ((!main.getPrefs().getBoolean("haveSend") || !main.getPrefs()
					.getString("TSID").equals(main.deviceToken))
					&& this.context.getString(R.string.pushtype).equals(
							"socket")) {
				ApiClient.log("sendToken");

				String url = ServerConfig.getBaseUrl(this.context, "")
						+ "/apns/Bind." + ServerConfig.pageExtension + "?TOKEN="
						+ main.deviceToken + ServerConfig.getAuthParams(this.context);
				// The response is parsed and then discarded. The token counts as sent once the
				// request returns without throwing.
				new PasswordResponse(HttpClient.request(this.context, url,
						0, false, true));
				main.getPrefs().putString("TSID",
						main.deviceToken);
				main.getPrefs().putBoolean("haveSend",
						true);

				ApiClient.log("saveToken");
			}

			ApiClient.log("startService");
			if (this.context.getString(R.string.pushtype).equals("http")) {
				if (!main.isServiceRunning(this.context,
						"cn.zhui.client182.CheckNewService")) {
					this.context.startService(new Intent(this.context,
							CheckNewService.class));
				}
			}
			if (this.context.getString(R.string.pushtype).equals("socket")) {
				if (!main.isServiceRunning(this.context,
						"cn.zhui.push.TuisongService")) {
					this.context.startService(new Intent(this.context,
							TuisongService.class));
				}
			}
			ApiClient.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			main.getPrefs().putString("TSID",
					"");
			main.getPrefs().putBoolean("haveSend",
					false);
		}
	}
}
