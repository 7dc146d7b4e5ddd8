/*
 * Loads the detail page for the view's action item and shows its HTML. The view's loading flag
 * guards the work, so a run that starts while another is in progress does nothing. A failed status
 * is passed to HtmlResultRunnable, and an exception to ErrorDialogRunnable3, both through the
 * view's handler.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

public final class HtmlLoaderRunnable implements Runnable {
	final WeiboDetailPageView view;

	public HtmlLoaderRunnable(final WeiboDetailPageView v) {
		view = v;
	}

	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setDetail(view, ApiClient.loadDetail(
						WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getActionItem(view).zid,
						WeiboDetailPageView.getActionItem(view).actionId, "",
						WeiboDetailPageView.getActionItem(view).actionParam, 1, 0, "", "",
						200, WeiboDetailPageView.getActionItem(view), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getDetail(view).status.success) {
					WeiboDetailPageView.getHandler(view).post(new HtmlResultRunnable(this, WeiboDetailPageView.getDetail(view).status));
				} else {
					WeiboDetailPageView.showDetail(view,
							WeiboDetailPageView.getActivity(view),
							WeiboDetailPageView.getDetail(view).pageInfo.html);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getLoadingDialog(view).dismiss();
				}	
			} catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
				// The flag is cleared before the error dialog is posted, so a later load run is
				// not skipped by the guard above.
				WeiboDetailPageView.getHandler(view).post(new ErrorDialogRunnable3(this, e));
			}  
		}
	}
}
