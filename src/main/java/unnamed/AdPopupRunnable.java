/*
 * Builds the splash ad screen on the UI thread. It resets the content view and installs a
 * full-screen root layout that is centered, vertical and colored from the ad config. For display
 * types 0 and 1 it adds an image view to that root and starts a background icon load into it. The
 * icon task later counts down the popup latch that SplashAdTask waits on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client182.PhoneGap;

final class AdPopupRunnable implements Runnable {
	final SplashAdTask task;

	AdPopupRunnable(SplashAdTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.setContentView(PhoneGap.getContentView(task.activity));
		PhoneGap.setRootLayout(task.activity, new LinearLayout(task.activity));
		PhoneGap.getRootLayout(task.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		PhoneGap.getRootLayout(task.activity).setGravity(Gravity.CENTER);
		PhoneGap.getRootLayout(task.activity).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getRootLayout(task.activity).setBackgroundColor(task.activity.adConfig.backgroundColor);
		// When set, a touch anywhere on the root dismisses the ad early.
		if (task.activity.adConfig.closeOnTouch)
			PhoneGap.getRootLayout(task.activity).setOnTouchListener(new AdTouchListener(this));
		// Only types 0 and 1 build an image; other values leave the root layout unattached to the
		// content view.
		switch(task.activity.adConfig.displayType) {
			case 0:
			case 1:
				PhoneGap.setAdImage(task.activity, new ImageView(task.activity));
                PhoneGap.getAdImage(task.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.getRootLayout(task.activity).addView(PhoneGap.getAdImage(task.activity));
				PhoneGap.getContentView(task.activity).addView(PhoneGap.getRootLayout(task.activity));
				// load icon in background thread
                new IconLoadTask2(task.activity,
						task.activity,
						PhoneGap.getAdImage(task.activity),
						task.activity.adConfig.items).execute(new String[]{task.activity.adConfig.imageUrl});
				break;
		}
	}
}
