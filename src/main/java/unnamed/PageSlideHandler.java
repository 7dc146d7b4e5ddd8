/*
 * Drives the auto-play of a page's text items. Each message with what 1 fills the roller's current
 * and next pages with adapter views and advances the page layout's index, wrapping back to 0 after
 * the last item. With a page count of 1 or less it only reloads the current item into the current
 * page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

public final class PageSlideHandler extends Handler {
	private ModulePageLayout pageLayout;
	private int pageCount;
	private RollerLayout slider;
	private PageConfig config;
	private TextItemAdapter adapter;
	private View emptyView;

	/**
	 * 里图文页面设定时间自动播放内容的手柄构造函数
	 * 
	 * @param pageLayout
	 *            存放图文页面内容的Layout
	 * @param pageCount
	 *            所有可播放页的总数
	 * @param slider
	 *            切换动画播放属性
	 * @param config
	 *            页面配置属性
	 * @param adapter
	 *            类表项内容适配器
	 * @param emptyView
	 *            空的Layout的View对象
	 */
	public PageSlideHandler(ModulePageLayout pageLayout, int pageCount, RollerLayout slider, PageConfig config, TextItemAdapter adapter, View emptyView) {
		this.pageLayout = pageLayout;
		this.pageCount = pageCount;
		this.slider = slider;
		this.config = config;
		this.adapter = adapter;
		this.emptyView = null;
	}

	/**
	 * 根据手柄的状态设定是否播放下的内容
	 * 
	 * @param msg
	 *            消息动作对象
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (pageCount > 1) {
				// The configured animation is set on the roller before the page contents are
				// swapped.
				slider.roller.setAnimation(config.animation);
				// Both pages are cleared first, so each tick leaves exactly one fresh view in
				// each.
				slider.roller.currentPage.removeAllViews();
				slider.roller.nextPage.removeAllViews();
				//如果当前页加1超过了最后一个内容项
				if (ModulePageLayout.getCurrentIndex(pageLayout) + 1 >=pageCount) {
					//显示最后一个内容项，并按上下循环设置下一屏下内容
					slider.roller.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout),emptyView,null));
					// Example with pageCount 3 and index 2: 2+1 >= 3, so current shows item 2,
					// next shows item 0, and the index resets to 0.
					slider.roller.nextPage.addView(adapter.getView(0,emptyView,null));
					
					ModulePageLayout.setCurrentIndex(pageLayout, 0);
				}else{
					//按照正常的页模式，循环播放
					slider.roller.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), emptyView, null));
					// Example with pageCount 3 and index 1: current shows item 1, next shows item
					// 2, and the index then becomes 2.
					slider.roller.nextPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout)+ 1, emptyView, null));
					ModulePageLayout.increaseIndex(pageLayout);
				}
			} else {
				//如果只有一个页，那么就把它的内容载入进来
				slider.roller.currentPage.removeAllViews();
				// A single page has no next view to fill, so only the current page is reloaded.
				slider.roller.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), emptyView, null));
			}
			break;
		}
	}
}
