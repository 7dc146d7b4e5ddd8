/*
 * Animates a scroll view in small steps. Each message updates the stored distance from the step
 * and scrolls the view to that distance. It then reposts itself 5 ms later for as long as the
 * distance is nonzero and running is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client182.component.MyScrollViewTo;

public final class ScrollViewToHandler extends Handler {
	private MyScrollViewTo scroller;

	/**
	 * 设置Scroll视图滚动范围的手柄构造函数
	 * 
	 * @param scroller
	 *            本滚动视图的对象
	 */
	public ScrollViewToHandler(MyScrollViewTo scroller) {
		this.scroller = scroller;
	}

	/**
	 * 根据给定的消息动作对象设置滚动范围
	 * 
	 * @param msg
	 *            消息动作对象
	 */
	public void handleMessage(Message msg) {
		// 当滚动距离不为零且本视图处于滚动中时
		if (MyScrollViewTo.getDistance(scroller) != 0 && MyScrollViewTo.isRunning(scroller)) {
			MyScrollViewTo.setDistance(scroller, MyScrollViewTo.getStep(scroller));
			// 当向上滚动且滚动距离大于零或向下滚动且滚动距离小于零时
			if ((MyScrollViewTo.getStep(scroller) < 0 && MyScrollViewTo.getDistance(scroller) > 0)
					|| (MyScrollViewTo.getStep(scroller) > 0 && MyScrollViewTo.getDistance(scroller) < 0)) {
				// Speed is set to 0 once the distance has a sign opposite to the step.
				MyScrollViewTo.setSpeed(scroller, 0);
			}
			// 设置滚动视图需要滚动的像素数并递归调用
			MyScrollViewTo.getScrollView(scroller).scrollTo(0, MyScrollViewTo.getDistance(scroller));
			// Sending what 0 to this same handler repeats the loop, which stops on the first
			// message where the condition fails.
			sendEmptyMessageDelayed(0, 5L);
		} 
	}
}
