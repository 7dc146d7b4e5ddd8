package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollViewToHandler;

/**
 * A scroll view that can scroll by itself, a step at a time, driven by a ScrollViewToHandler.
 */
public class MyScrollViewTo extends ScrollView {
	private int distance;
	private int step;
	private boolean running;
	private final ScrollViewToHandler handler = new ScrollViewToHandler(this);

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int getDistance(MyScrollViewTo scroller) {
		return scroller.distance;
	}

	/** Moves the position one step nearer the top. */
	public static void setDistance(MyScrollViewTo scroller, int step) {
		// The step is subtracted from the distance left. Nothing here stops the distance from
		// going below 0.
		scroller.distance -= step;
	}

	/** Scrolls back to the top in about ten steps. */
	public void scrollBackToTop() {
		distance = getScrollY();
		// The step is a tenth of the distance, but at least 1 so a short distance still moves. For
		// example, 250px gives a step of 25 and 7px gives a step of 1.
		setSpeed(this, Math.max(1, distance / 10));
		handler.sendEmptyMessage(0);
	}

	public static int getStep(MyScrollViewTo scroller) {
		return scroller.step;
	}

	/** A speed of 0 stops the scrolling. */
	public static void setSpeed(MyScrollViewTo scroller, int speed) {
		scroller.step = speed;
		// Any non-zero step counts as running, so a negative speed also keeps it going.
		scroller.running = speed != 0;
	}

	public static boolean isRunning(MyScrollViewTo scroller) {
		return scroller.running;
	}

	public static ScrollView getScrollView(MyScrollViewTo scroller) {
		return scroller;
	}
}
