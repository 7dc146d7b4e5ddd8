package cn.zhui.client182.view;

import android.content.Context;
import android.view.View;

import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;

/**
 * A list that loads itself and fills its page: scrolled to its end, it loads the next page while it
 * holds fewer rows than the server has.
 */
public class CListFullView extends CListView {
	public CListFullView(Context context) {
		super(context);
		// These replace the values that CListView's field initializers set; those initializers run
		// before this constructor body.
		scrollEndListener = new ListScrollListener(this);
		resumeCallback = new ListRefreshCallback(this);
		menuCallback = new ListReloadCallback(this);
	}

	public static int getLastPosition(CListFullView view) {
		return getScrollPosition(view);
	}

	public static void setLastPosition(CListFullView view, int position) {
		setScrollPosition(view, position);
	}

	public static int getLoadedCount(CListFullView view) {
		// This is the number of rows held now. Compared with getTotalCount, it decides whether
		// another page is loaded.
		return getEntries(view).size();
	}

	public static int getTotalCount(CListFullView view) {
		return getResult(view).totalCount;
	}

	/** Makes the next load add the next page to the rows. */
	public static void prepareLoading(CListFullView view) {
		// The rows are kept, and the page goes up by one, both before the load starts.
		setClearOnLoad(view, false);
		nextPage(view);
	}

	public static View getLoadingView(CListFullView view) {
		return getFooterView(view);
	}

	/** Draws the rows again. */
	public static void refreshList(CListFullView view) {
		getListAdapter(view).notifyDataSetChanged();
	}

	public static void reloadList(CListFullView view) {
		// This starts again from page 1 and clears the rows.
		setup(view, getActivity(view));
	}
}
