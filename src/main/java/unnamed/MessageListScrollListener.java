/*
 * Loads older messages when the message list is scrolled to its top. It starts a load only if more
 * pages remain and the view is not already loading. The view is marked as loading before the
 * thread starts, and each later scroll event checks that mark first, so repeated scroll events do
 * not start a second load.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

/**
 * 消息页面翻页事件监听器
 */
public final class MessageListScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;

	public MessageListScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	/**
	 * Scroll state changes are ignored; only the position reported to onScroll matters.
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 滚动时触发，如果处于顶部则加载更多
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 如果没有加载完全部项目并且此时列表已滚动到顶部
		if (WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view) && firstVisibleItem == 0) {
			// 设置标识符
			WeShopMessageHistroyListView.markLoading(this.view);
			// 开启更多数据加载任务
			new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.view)).start();
		}
	}
}
