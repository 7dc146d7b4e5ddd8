/*
 * Starts loading the next page of a full list view when the list is scrolled to its end. A load
 * starts at most once per end position. It starts only while fewer items are loaded than the total
 * and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListFullView;

public final class ListScrollListener implements OnScrollEndListener {
	private CListFullView view;

	public ListScrollListener(CListFullView target) {
		this.view = target;
	}

	@Override
	public final void onScroll(int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: 10 of 30 items visible with the first at 20 reaches the end. The last-position
		// check stops a second start at that same position.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView.getLastPosition(this.view)) {
			CListFullView.setLastPosition(this.view, firstVisibleItem);
			if (CListFullView.getLoadedCount(this.view) < CListFullView.getTotalCount(this.view) && !CListFullView.isLoading(this.view)) {
				CListFullView.setLoading(this.view, false);
				CListFullView.prepareLoading(this.view);
				CListFullView.getLoadingView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadTask(this.view)).start();
			}
		}
	}
}
