package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Rolls from its current page to its next page, one roll each time the animation is set.
 */
public class MyRoller extends FrameLayout {
	public final LinearLayout currentPage;
	public final LinearLayout nextPage;

	public MyRoller(Context context) {
		this(context, null);
	}

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentPage = new LinearLayout(context);
		nextPage = new LinearLayout(context);
		addView(currentPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Both pages fill the frame at the same place. nextPage is added last, so it draws over
		// currentPage.
		addView(nextPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Rolls to the next page: 1 fades it in, 2 slides it in from the right, any other kind slides
	 * it up from below.
	 */
	public void setAnimation(int kind) {
		Animation out;
		Animation in;
		if (kind == 1) {
			out = new AlphaAnimation(1f, 0f);
			in = new AlphaAnimation(0f, 1f);
		} else if (kind == 2) {
			// The offsets are relative to each page's own size. Here -1 moves the current page one
			// width to the left, and 1 starts the next page one width to the right.
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		} else {
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		}
		out.setDuration(500L);
		// This keeps the current page faded or moved off once its roll ends. Without it, the page
		// would come back where it was laid out.
		out.setFillAfter(true);
		// The next page ends where it is laid out, so it needs no fill-after.
		in.setDuration(500L);
		currentPage.startAnimation(out);
		nextPage.startAnimation(in);
	}
}
