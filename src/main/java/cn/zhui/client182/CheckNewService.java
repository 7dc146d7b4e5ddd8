package cn.zhui.client182;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that asks the server for news (push type "http").
 */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
