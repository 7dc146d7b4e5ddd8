/*
 * Posted to the detail view's handler when a list page load reports failure. It shows that result
 * through the view's showError.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

final class ListResultRunnable implements Runnable {
	private ListLoaderRunnable loader;
	private ActionResult result;
	
	ListResultRunnable(ListLoaderRunnable loader, ActionResult result) {
		this.loader = loader;
		this.result = result;
	}
	@Override
	public final void run() {
		loader.view.showError(WeiboDetailPageView.getActivity(loader.view), result);
	}
}
