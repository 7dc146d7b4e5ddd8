package cn.zhui.client182;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ServerConfig;

/**
 * The push service that asks the server for news (push type "http"): every "interval" minutes of
 * the settings, it asks for news newer than the last that it told of, and tells of it in
 * AlarmAlert, vibrating where the settings say so. It asks only while the settings' background
 * news is on, between their start and end hours.
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			// The request runs on its own thread, because the handler's main thread may not make
			// network calls.
			new Thread(new Runnable() {
				@Override
				public void run() {
					checkNews(CheckNewService.this, ServerConfig.getAuthParams(CheckNewService.this));
				}
			}).start();
			// The interval is read anew each round, so a changed setting applies from the next
			// check. 15 minutes gives 900000 ms, and a value that is not a number throws here.
			int minutes = Integer.parseInt(getSharedPreferences("cn.zhui.client182_preferences", MODE_PRIVATE)
					.getString("interval", "15"));
			handler.postDelayed(this, minutes * 60000L);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removed first so repeated starts keep a single chain of checks.
		handler.removeCallbacks(check);
		handler.post(check);
		// START_STICKY has the system restart the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Asks the server, with these parameters (each starting with "&"), for news after the last
	 * that was told of, and tells of it.
	 */
	public static void checkNews(Context context, String params) {
		SharedPreferences settings = context.getSharedPreferences("cn.zhui.client182_preferences", MODE_PRIVATE);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The hours are inclusive: start 8 and end 22 ask from 08:00 through 22:59.
		if (!settings.getBoolean("bgnotification", true) || hour < Integer.parseInt(settings.getString("starttime", "8"))
				|| hour > Integer.parseInt(settings.getString("endtime", "22"))) {
			return;
		}
		try {
			long lastId = settings.getLong("NewLastID", 0);
			HttpResult result = HttpClient.request(context, ServerConfig.getBaseUrl(context, "/apns/CheckNew.")
					+ ServerConfig.pageExtension + "?LastID=" + lastId + params, 0, false, false);
			// Only a NewLastID above the stored one counts, so the same news is not told twice.
			if (!result.header.success || result.json.optLong("NewLastID") <= lastId) {
				return;
			}
			AlarmInfo info = new AlarmInfo();
			info.scId = result.json.optInt("SCID");
			info.softId = result.json.optInt("SoftID");
			info.newLastId = result.json.optLong("NewLastID");
			info.newContent = result.json.optString("NewContent");
			info.zhuiType = result.json.optInt("ZhuiType");
			info.zhuiId = result.json.optInt("ZhuiID");
			// Stored before the alert starts, so later checks ask only for newer news.
			settings.edit().putLong("NewLastID", info.newLastId).commit();
			if (settings.getBoolean("vibrate", true)) {
				((Vibrator) context.getSystemService(VIBRATOR_SERVICE)).vibrate(500);
			}
			// NEW_TASK lets an activity start from a context that is not an activity.
			context.startActivity(new Intent(context, AlarmAlert.class).putExtra("AlarmInfo", info)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			// Any failure just skips this round; the next check is already scheduled.
			ApiClient.log("no news: " + e);
		}
	}
}
