/*
 * Gesture callbacks for a LayoutRelative. A down press marks the layout as dragging, and a scroll
 * is claimed only when it is a nearly horizontal swipe to the right. Both act only while the
 * layout's enabled and interceptable flags are set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client182.component.LayoutRelative;

// 使得页面可以左右滑动的手势识别器
public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	/**
	 * 可左右甩动页面的手势识别器构造函数
	 * 
	 * @param layout
	 *            左右甩动页面的Layout
	 */
	public LayoutRelativeGestureListener(LayoutRelative layout) {
		this.layout = layout;
	}

	/**
	 * 点下时的处理
	 * 
	 * @param event
	 *            点击事件
	 * @return 是否处理了点下事件
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		// Dragging is set only when both flags are true; otherwise the dragging state is left as
		// it was.
		if (layout.enabled && layout.interceptable) {
			LayoutRelative.setDragging(layout, true);
		}
		// The result comes from the base class, which returns false for a down press.
		return super.onDown(event);
	}

	/**
	 * 滚动时的处理
	 * 
	 * @param firstEvent
	 *            开始滚动时的点下事件
	 * @param secondEvent
	 *            当前的移动事件
	 * @param distanceX
	 *            X坐标系偏移量
	 * @param distanceY
	 *            Y坐标系偏移量
	 * @return 是否处理了滚动事件
	 */
	@Override
	public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
		if (firstEvent != null && secondEvent != null && layout.enabled && layout.interceptable) {
			if (!LayoutRelative.isDragging(layout)) {
				if (LayoutRelative.getListener(layout) != null) {
					LayoutRelative.getListener(layout);
				}
			}

			// 当手指几乎水平地向右滑动时
			if (firstEvent.getX() - secondEvent.getX() < 0 && Math.abs(firstEvent.getY() - secondEvent.getY()) < 6) {
				// Example: a down at x=100, y=50 and a move to x=160, y=53 give 100-160 = -60 < 0
				// and |50-53| = 3 < 6, so true. A move to the left, or a drift of 6 px or more
				// vertically, returns false.
				return true;
			}
		}

		return false;
	}
}
