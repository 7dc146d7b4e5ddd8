/*
 * Loads the current page on a background thread and hands the outcome to the UI thread. A failed
 * status posts ListAdapterTask, success posts the refresh, and an exception posts ErrorDialogTask.
 */
package unnamed;

import cn.zhui.client182.view.CListView;

public final class ListLoadTask implements Runnable {
	final CListView listView;

	public ListLoadTask(CListView listView) {
		this.listView = listView;
	}

	public final void run() {
		CListView.setLoading(this.listView, true);
		try {
			// The request passes the source URL, an empty string, the current page, a page size of
			// 20 and the view's request parameters.
			CListView.setFirstLoad(this.listView, false);
			// Requests the current page with 20 rows per page, as the first page was loaded.
			CListView.setResult(this.listView, ApiClient.fetchList(
					CListView.getActivity(this.listView),
					CListView.getSourceUrl(this.listView), "",
					CListView.getPage(this.listView), 20,
					CListView.getRequestParams(this.listView)));
			if (!CListView.getResult(this.listView).status.success) {
				ActionResult result = CListView
						.getResult(this.listView).status;
				String message = CListView
						.getResult(this.listView).status.message;
				CListView.getHandler(this.listView).post(
						new ListAdapterTask(this, result, message));
			} else {
				CListView.postRefresh(this.listView);
			}

		} catch (Exception e) {
			// Clears the loading flag before the error dialog so the scroll listener is no longer
			// blocked by isLoading.
			CListView.setLoading(this.listView, false);
			CListView.getHandler(this.listView).post(new ErrorDialogTask(this, e));
		}
	}
}
