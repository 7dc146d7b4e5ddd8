/*
 * Applies a freshly fetched result on the UI thread. It empties the held entries and sections,
 * stores the result and then requests a refresh, so the refresh starts from empty held lists.
 */
package unnamed;

import cn.zhui.client182.view.CListView;

final class ListUpdateTask implements Runnable {
	private ListResult result;
	private ListFetchTask fetchTask;

	ListUpdateTask(ListFetchTask fetchTask, ListResult result) {
		this.fetchTask = fetchTask;
		this.result = result;
	}

	@Override
	public final void run() {
		CListView.getEntries(this.fetchTask.listener.listView).clear();
		CListView.getSections(this.fetchTask.listener.listView).clear();
		CListView.setResult(this.fetchTask.listener.listView, this.result);
		CListView.postRefresh(this.fetchTask.listener.listView);
	}
}
