package cn.zhui.client182.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import unnamed.LayoutRelativeGestureListener;
import unnamed.OnTouchCallback;

/**
 * The container that tasks add their views into, one for each page of a BaseActivity. A swipe to
 * the right over it goes back to the page before.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean enabled = true;
	/** Whether the container may take a swipe from the views in it. */
	public boolean interceptable = true;
	private final GestureDetector detector;
	private boolean dragging;
	private boolean swiped;
	private OnTouchCallback listener;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every event passes through watch first. Returning true once a swipe is seen takes the
		// rest of the gesture from the child views.
		return watch(event) || super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		watch(event);
		// Always true, so the container keeps receiving the gesture's later events.
		return true;
	}

	/** Feeds the gesture listener; at the end of a swipe to the right, goes a page back. */
	private boolean watch(MotionEvent event) {
		boolean swipe = detector.onTouchEvent(event);
		// Remembers a swipe seen at any point of the gesture, not only on its last event.
		swiped |= swipe;
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Goes back only when the gesture was marked dragging and a swipe was seen, and only
			// inside a BaseActivity.
			if (dragging && swiped && getContext() instanceof BaseActivity) {
				((BaseActivity) getContext()).switchBack();
			}
			// Reset at every gesture end, cancel included, so the next gesture starts clean.
			dragging = false;
			swiped = false;
		}
		return swipe;
	}

	public static void setDragging(LayoutRelative layout, boolean dragging) {
		layout.dragging = dragging;
	}

	public static boolean isDragging(LayoutRelative layout) {
		return layout.dragging;
	}

	public static OnTouchCallback getListener(LayoutRelative layout) {
		return layout.listener;
	}
}
