/*
 * Merges a successfully loaded result into the list view's held entries and sections on the UI
 * thread. It hides the footer, then either clears the held rows when clearOnLoad is set, or
 * re-binds the current adapter when the last held row is a more placeholder on a single-page list.
 * Next it updates the header or empty view and appends the result's entries or sections. Pages
 * after the first reuse the current adapter, while the first page builds a new one. Finally it
 * clears the loading flag and passes the result to the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListView;

import java.util.Iterator;

public final class ListRefreshTask implements Runnable {
	private CListView listView;

	public ListRefreshTask(CListView listView) {
		this.listView = listView;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		CListView.getFooterView(this.listView).setVisibility(View.GONE);
		// clearOnLoad true drops the held rows before this page is added; the scroll listener sets
		// it false so pages append.
		if (CListView.isClearOnLoad(this.listView)) {
			CListView.getEntries(this.listView).clear();
			CListView.getSections(this.listView).clear();
		} else {
			// Runs only when the last held entry is a MoreEntry and pageCount is 1. The current
			// adapter is cast to EntryAdapter and pointed at the held list before this page's rows
			// are added.
			if ((CListView.getEntries(this.listView).size() > 0)
					&& ((CListView
							.getEntries(this.listView).get(CListView
							.getEntries(this.listView).size() - 1) instanceof MoreEntry))
					&& (CListView.getPageCount(this.listView) == 1)) {
				CListView.setListAdapter(this.listView, (EntryAdapter) CListView.getListView(this.listView)
						.getAdapter());
				CListView.getListAdapter(this.listView).items = CListView.getEntries(this.listView);
				CListView.getListAdapter(this.listView).notifyDataSetChanged();
			}
			// Same handling for sections: a trailing MoreSection on a single-page list re-points
			// the current SectionAdapter at the held sections.
			if ((CListView.getSections(this.listView).size() > 0)
					&& (CListView
							.getSections(this.listView).get(CListView
							.getSections(this.listView).size() - 1) instanceof MoreSection)
					&& (CListView.getPageCount(this.listView) == 1)) {
				SectionAdapter adapter = (SectionAdapter) CListView.getListView(this.listView).getAdapter();
				adapter.items = CListView.getSections(this.listView);
				adapter.notifyDataSetChanged();
			}
		}
		// Chooses between the header and the empty view using rows held before this page is
		// appended; showEmpty shows the empty view only when the page itself is empty too.
		if ((CListView.getEntries(this.listView).size() > 0)
				|| (CListView.getSections(this.listView).size() > 0))
			CListView.updateHeader(this.listView, CListView.getResult(this.listView).header);
		else
			this.listView.showEmpty(CListView.getResult(this.listView).header);
		// Entries take priority: the result's sections are used only when it has no entries, and a
		// result with neither leaves the adapter untouched.
		if (CListView.getResult(this.listView).entries.size() > 0) {
			Iterator entryIterator = CListView.getResult(this.listView).entries.iterator();
			while (entryIterator.hasNext())
				CListView.getEntries(this.listView).add(
						(ListEntry) entryIterator.next());
			// Later pages keep the existing adapter and only notify it, since the adapter's items
			// are the same held list just appended to. A failed cast is swallowed.
			if (CListView.getPage(this.listView) > 1)
				try {
					CListView.setListAdapter(this.listView, (EntryAdapter) CListView.getListView(this.listView)
							.getAdapter());
					CListView.getListAdapter(this.listView).items = CListView.getEntries(this.listView);
					CListView.getListAdapter(this.listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			else {
				// Page 1 builds a new EntryAdapter over the held entries and sets it on the list
				// view, replacing any error row adapter.
				CListView.setListAdapter(this.listView, new EntryAdapter(this.listView, CListView
						.getActivity(this.listView), CListView.getItemStyle(this.listView),
						CListView.getEntries(this.listView)));
				CListView.getListView(this.listView).setAdapter(CListView.getListAdapter(this.listView));
			}
		} else if (CListView.getResult(this.listView).sections.size() > 0) {
			Iterator sectionIterator = CListView.getResult(this.listView).sections.iterator();
			while (sectionIterator.hasNext())
				CListView.getSections(this.listView).add(
						(ListSection) sectionIterator.next());
			if (CListView.getPage(this.listView) > 1)
				try {
					SectionAdapter adapter = (SectionAdapter) CListView.getListView(this.listView)
							.getAdapter();
					adapter.items = CListView.getSections(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListView.getListView(this.listView).setAdapter(
						new SectionAdapter(this.listView, CListView.getActivity(this.listView),
								CListView.getItemStyle(this.listView), CListView.getSections(this.listView)));
		}
		// Clears the loading flag so the scroll listener may request the next page, then gives the
		// result to the activity.
		CListView.setLoading(this.listView, false);
		CListView.getActivity(this.listView).applyResult(CListView.getResult(this.listView));
	}
}
