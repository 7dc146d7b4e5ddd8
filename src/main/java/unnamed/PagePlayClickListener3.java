/*
 * Runs the chosen module of a page on click. It takes the first selected item, or index 0 when
 * none is selected, and hands it to ActionHelper. The page data goes with it in an InnerItem only
 * when the list has more than one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

public final class PagePlayClickListener3 implements View.OnClickListener {
	private ModulePageLayout pageLayout;
	private NavItem pageData;

	/**
	 * 播放当前页面所包含的模块时的事件监听器构造函数
	 * 
	 * @param pageLayout
	 *            当前页面的布局
	 * @param pageData
	 *            当前页面包含的模块
	 */
	public PagePlayClickListener3(ModulePageLayout pageLayout, NavItem pageData) {
		this.pageLayout = pageLayout;
		this.pageData = pageData;
	}

	/**
	 * 点击后的处理，如果包含多个模块则连同导航信息打开所选模块，否则直接显示唯一的子模块
	 * 
	 * @param view
	 *            所依赖的视图
	 */
	@Override
	public void onClick(View view) {
		// A null or empty list ends the click with no action.
		if (pageData.items == null || pageData.items.size() <= 0) {
			return;
		}
		// 从包含的子模块中找到被选中的模块，默认为第一个
		ActionItem item = (ActionItem) pageData.items.get(0);
		// The loop breaks on the first selected item; with none, item stays at index 0.
		for (int i = 0; i < pageData.items.size(); i++) {
			if (((ActionItem) pageData.items.get(i)).selected) {
				item = (ActionItem) pageData.items.get(i);
				break;
			}
		}
		if (pageData.items.size() > 1) {
			// The InnerItem passes the full page data together with the chosen item.
			InnerItem innerItem = new InnerItem(true, null, pageData);
			ActionHelper.runAction(ModulePageLayout.getActivity(pageLayout), item, innerItem);
		} else {
			// 如果只包含一个子模块则直接打开或跳转到唯一子模块
			if (pageData.items.size() == 1 && item != null) {
				// Only a single item can remain here, because the empty case returned at the top.
				ActionHelper.runAction(ModulePageLayout.getActivity(pageLayout), item, null);
			}
		}
	}
}
