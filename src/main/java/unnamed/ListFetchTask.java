/*
 * Background task that refetches the current list for the listener's activity and posts a
 * ListUpdateTask to the list view's handler only when the status reports success. Exceptions are
 * only printed.
 */
package unnamed;

import cn.zhui.client182.view.CListView;

final class ListFetchTask implements Runnable {
	final ListResultListener listener;

	ListFetchTask(ListResultListener listResultListener) {
		this.listener = listResultListener;
	}

	public final void run() {
		try {
			ListResult resultList = ApiClient.fetchCurrent(CListView.getActivity(this.listener.listView));
			if (resultList.status.success)
				this.listener.listView.handler.post(new ListUpdateTask(this, resultList));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
