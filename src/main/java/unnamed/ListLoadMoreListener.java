/*
 * Scroll listener that requests the next page once the last row of the list becomes visible.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListView;

public final class ListLoadMoreListener implements OnScrollEndListener {
	private CListView listView;

	public ListLoadMoreListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// Skips the scroll when every row fits on screen, when the last row is not yet visible, or
		// when this bottom position was already handled. Example: firstVisible 15, visibleCount 5,
		// totalCount 20 passes once, and the stored position 15 then blocks repeats.
		if ((visibleCount >= totalCount)
				|| (firstVisible + visibleCount != totalCount)
				|| (firstVisible == CListView.getScrollPosition(this.listView))) {
			return;
		}
		CListView.setScrollPosition(this.listView, firstVisible);
		if ((CListView.getPage(this.listView) >= CListView.getPageCount(this.listView))
				|| (CListView.isLoading(this.listView))) {
			return;
		}
		// Appends rather than clears, advances the page and shows the footer before starting the
		// load task on a new thread.
		CListView.setClearOnLoad(this.listView, false);
		CListView.nextPage(this.listView);
		CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
		new Thread(CListView.getLoadTask(this.listView)).start();
	}
}
