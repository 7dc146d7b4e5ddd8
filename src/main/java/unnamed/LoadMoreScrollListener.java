/*
 * Scroll listener that pages a CListGridImgTxtView forward based on the scroll position.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client182.view.CListGridImgTxtView;

public final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public LoadMoreScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    /**
     * Every condition must hold: the list overflows the screen, the last row is visible, the first
     * visible index differs from the one that last triggered a load, pages remain, and no load is
     * running. Example: 20 rows with 6 visible and the first at 14 meets the end test.
     */
    public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Load the next page once the end of the list is reached
        if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastScrollIndex(gridView) && CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView) && !CListGridImgTxtView.isLoading(gridView)) {
            // Remembering firstVisible stops repeated scroll events at the same end position from
            // starting a second load.
            CListGridImgTxtView.setLastScrollIndex(gridView, firstVisible);
            CListGridImgTxtView.setRefresh(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getLoadingDialog(gridView).show();
            (new Thread(CListGridImgTxtView.getLoader(gridView))).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
