/*
 * Fades the splash ad root out over one second, hides it, and counts down the ad latch so the
 * waiting splash thread can open the page.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client182.PhoneGap;

public final class FadeOutRunnable implements Runnable {
	private PhoneGap activity;

	public FadeOutRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1000);
            PhoneGap.getRootLayout(activity).startAnimation(anim);
		PhoneGap.getRootLayout(activity).setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
	}
}
