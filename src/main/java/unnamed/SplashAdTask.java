/*
 * Runs the splash sequence on a background thread, using two latches. It posts the ad popup when
 * an ad config exists and its interval since LastAdvPopupDate has passed; otherwise it releases
 * the popup latch itself, then waits on it. If an ad should show, it schedules the hide and
 * records now as the last popup date; otherwise it releases the ad latch. It then registers the
 * plugin, waits on the ad latch and opens the URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client182.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashAdTask implements Runnable {
	final PhoneGap activity;

	public SplashAdTask(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
        SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPrefs(activity, new PrefsStore(sp));
		try {
			if(activity.adConfig != null) {
				Date lastPopupDate = dateFormat.parse(PhoneGap.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Example: intervalMinutes 30 adds 1,800,000 ms; the 1900 default date makes the
				// first check pass at once.
				lastPopupDate.setTime(lastPopupDate.getTime() + activity.adConfig.intervalMinutes * 1000 * 60);
				if(lastPopupDate.before(now)) {
					activity.handler.post(new AdPopupRunnable(this));
				}
				else {
					PhoneGap.getPopupLatch().countDown();
				}
			}
			else {
				PhoneGap.getPopupLatch().countDown();
			}
			PhoneGap.getPopupLatch().await();
			if(PhoneGap.shouldShowAd(activity)) {
				activity.handler.post(new AdHideRunnable(this));
				PhoneGap.getPrefs(activity).putString("LastAdvPopupDate", dateFormat.format(now));
			}
			else {
				PhoneGap.getAdLatch().countDown();
			}
            activity.handler.post(new PluginRegisterRunnable(this));
			PhoneGap.getAdLatch().await();
			activity.handler.post(new OpenUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
