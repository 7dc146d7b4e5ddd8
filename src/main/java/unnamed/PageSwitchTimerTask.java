/*
 * A timer task that, on each run, sends a message with what 1 to the page layout's handler, so the
 * page switch runs on that handler's thread instead of the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageSwitchTimerTask extends TimerTask {
	private ModulePageLayout pageLayout;

	/**
	 * 设定图文类型页面播放的定时器的任务构造函数
	 * 
	 * @param pageLayout
	 *            存放图文内容的Layout
	 */
	public PageSwitchTimerTask(ModulePageLayout pageLayout) {
		this.pageLayout = pageLayout;
	}

	/**
	 * 定时器轮动处理
	 */
	@Override
	public void run() {
		Message message = new Message();
		// The value 1 matches the only case that PageSlideHandler acts on.
		message.what = 1;
		pageLayout.handler.sendMessage(message);
	}
}
