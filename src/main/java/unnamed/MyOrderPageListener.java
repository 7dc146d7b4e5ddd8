/*
 * Starts loading the next order page when the scrollable view reaches its bottom. It remembers the
 * item count from the last bottom hit, so repeated scroll events at the same length are ignored.
 * Before starting the load thread it shows the footer loading view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * 订单页面翻页事件监听器
 */
public final class MyOrderPageListener implements OnScrollEndListener {
	private WeShopMyOrderView view;

	public MyOrderPageListener(WeShopMyOrderView view) {
		this.view = view;
	}

	/**
	 * 滚动时触发，如果处于底部则加载更多
	 */
	@Override
	public final void onScroll(int availableItemCount, int canvasHeight, int scrollY) {
		// The bottom is reached when scrollY equals availableItemCount plus canvasHeight, for
		// example 300 + 800 = 1100. The last-count check then ignores further hits until the count
		// changes.
		if (canvasHeight < scrollY && availableItemCount + canvasHeight == scrollY && availableItemCount != WeShopMyOrderView.getLastItemCount(this.view)) {
			// 保存可滚动总项数
			WeShopMyOrderView.setLastItemCount(this.view, availableItemCount);

			// 如果没有加载完全部项目并且此时没有执行项目加载任务，则新开启更多数据的加载
			if (WeShopMyOrderView.getPageNumber(this.view) < WeShopMyOrderView.getPageCount(this.view) && !WeShopMyOrderView.isLoading(this.view)) {
				// 设置标识符
				WeShopMyOrderView.markLoading(this.view);
				// 显示底部加载进行栏的
				WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.VISIBLE);
				// 开启更多数据加载任务
				new Thread(WeShopMyOrderView.getLoadTask(this.view)).start();
			}
		}
	}
}
