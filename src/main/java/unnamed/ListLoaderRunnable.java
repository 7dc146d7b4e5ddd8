/*
 * Fetches the next page of the detail view's list, choosing the page counter and flag by list
 * type. It then hands the outcome to the view's handler: ListUpdateRunnable on success and
 * ListResultRunnable on failure.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

public final class ListLoaderRunnable implements Runnable {
	final WeiboDetailPageView view;
	public ListLoaderRunnable(final WeiboDetailPageView v) {
		view = v;
	}
	@Override
	public final void run() {
		try {
			// A list type other than 1 or 2 loads nothing, so the check below reads whatever list
			// result the view already holds.
			switch (WeiboDetailPageView.getListType(view)) {
			case 1:
				WeiboDetailPageView.setListResult(view,
						ApiClient.loadList(WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getWeiboId(view),
								WeiboDetailPageView.getDeployPage(view),
								true));
				break;
			case 2:
				WeiboDetailPageView.setListResult(view,
						ApiClient.loadList(WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getWeiboId(view),
								WeiboDetailPageView.getReplyPage(view),
								false));
				break;
			}
			if (!WeiboDetailPageView.getListResult(view).result.success) {
				ActionResult ar = WeiboDetailPageView.getListResult(view).result;
				WeiboDetailPageView.getHandler(view).post(new ListResultRunnable(this, ar));
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
			} else {
				// The loading dialog stays up on this path; ListUpdateRunnable dismisses it after
				// merging.
				WeiboDetailPageView.getHandler(view).post(new ListUpdateRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getLoadingDialog(view).dismiss();
		}
	}
}
