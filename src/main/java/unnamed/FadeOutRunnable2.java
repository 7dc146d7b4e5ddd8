/*
 * Starts a one-second fade of the splash view from fully opaque to fully transparent, then sets
 * the splash view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client182.main;

public final class FadeOutRunnable2 implements Runnable {

	private main activity;

	public FadeOutRunnable2(main activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		// The duration is in milliseconds.
		fadeOut.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(fadeOut);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}

}
