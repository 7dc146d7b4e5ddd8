package unnamed;

import android.widget.AbsListView;

import cn.zhui.client182.view.CListGridImgTxtView;

/**
 * Loads the next page when the list is scrolled to its end.
 */
public final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public LoadMoreScrollListener(CListGridImgTxtView clistgridimgtxtview) {
        gridView = clistgridimgtxtview;
    }

    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // Load the next page once the end of the list is reached
        if (j < k && i + j == k && i != CListGridImgTxtView.getLastScrollIndex(gridView) && CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView) && !CListGridImgTxtView.isLoading(gridView)) {
            CListGridImgTxtView.setLastScrollIndex(gridView, i);
            // Refresh is off so the next page adds to the list instead of replacing it.
            CListGridImgTxtView.setRefresh(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getLoadingDialog(gridView).show();
            (new Thread(CListGridImgTxtView.getLoader(gridView))).start();
        }
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
