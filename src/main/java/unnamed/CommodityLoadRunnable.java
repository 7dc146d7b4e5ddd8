/*
 * Fetches a commodity detail page and routes the outcome. Content goes to the view's UI, a failed
 * result is posted to the handler for display, and an exception is posted as an error dialog. A
 * loading flag on the view keeps runs from overlapping.
 */
package unnamed;

import cn.zhui.client182.view.CommodityDetailPageView;

public final class CommodityLoadRunnable implements Runnable {
	final CommodityDetailPageView view;
	public CommodityLoadRunnable(CommodityDetailPageView view){
	    this.view = view;
	}
	@Override
	public void run() {
		// 判断页面是否已加载或正在加载
		if (!CommodityDetailPageView.isLoading(view)) {
			// Set before the request, so a second run started in the meantime returns without
			// loading.
			CommodityDetailPageView.setLoading(view, true);

			ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setPageData(view,
						ApiClient.loadCommodityPage(
								CommodityDetailPageView.getActivity(view),
								CommodityDetailPageView.getAction(view).zid,
								CommodityDetailPageView.getAction(view).actionId, "",
								CommodityDetailPageView.getAction(view).actionParam, 1, 0,
								"", "", 200,
								CommodityDetailPageView.getAction(view), true));
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");

				// On success the progress dialog is dismissed here; on a failed result both the
				// dialog and the loading flag are left as they are.
				if (CommodityDetailPageView.getPageData(view).result.success) {
					view.setUI(
							CommodityDetailPageView.getActivity(view),
							CommodityDetailPageView.getPageData(view).detail.content);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				} else {
					ActionResult result = CommodityDetailPageView.getPageData(view).result;
					CommodityDetailPageView.getHandler(view).post(new CommodityResultRunnable(this, result));
				}
			} catch (final Exception ex) {
				// Only this path clears the loading flag, which is what lets the retry button run
				// the load again.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new CommodityErrorRunnable(this, ex));
			}
		}
	}

}
