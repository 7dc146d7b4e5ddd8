package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.zhui.client182.CheckNewService;
import cn.zhui.client182.main;

/**
 * The push service that keeps in touch with the push server (push type "socket"): the server
 * knows the device by the token that the app bound to its account, and the service asks it for
 * that device's news every minute, and tells of it as CheckNewService does.
 */
public class TuisongService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable receive = new Runnable() {
		@Override
		public void run() {
			// The check runs on its own thread; the main handler only schedules it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The token is read on every run, so a changed token is used from the next
					// minute on.
					CheckNewService.checkNews(TuisongService.this, "&TOKEN=" + main.deviceToken);
				}
			}).start();
			// The next run is scheduled without waiting for the check's thread to end.
			handler.postDelayed(this, 60000L);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removing first keeps repeated start commands from running two loops.
		handler.removeCallbacks(receive);
		handler.post(receive);
		// After the system kills the service it is recreated, and this restarts the loop.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(receive);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
