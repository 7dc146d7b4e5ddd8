package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer while started and tells the shake feedback when the phone is
 * shaken: a pull of more than 17 m/s2 along an axis, once a second at most.
 */
public final class ShakeDetector implements SensorEventListener {
	private final SensorManager sensorManager;
	private final ShakeFeedback feedback;
	/**
	 * Starting 1000 ms in the past lets the first shake count even if uptime is below one second:
	 * at 500 ms, 500 - (-1000) = 1500.
	 */
	private long lastShake = -1000L;

	public ShakeDetector(Context context, ShakeFeedback feedback) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.feedback = feedback;
	}

	public void start() {
		// Unregistering first means calling start twice does not register twice.
		sensorManager.unregisterListener(this);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer nothing is registered and no shake is ever told.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float max = Math.max(Math.abs(event.values[0]), Math.max(Math.abs(event.values[1]), Math.abs(event.values[2])));
		// Gravity alone is about 9.8 m/s2 on one axis, below 17, so a phone lying still never
		// counts.
		if (max > 17 && SystemClock.uptimeMillis() - lastShake >= 1000L) {
			// Uptime does not go back, so the one-second gap holds even if the wall clock changes.
			lastShake = SystemClock.uptimeMillis();
			feedback.shakeAndPlay();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
