/*
 * Posted to the detail view's handler when the loaded detail reports failure. It shows that status
 * through the view's showError.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
	private ActionResult result;
	private HtmlLoaderRunnable parent;

	HtmlResultRunnable(HtmlLoaderRunnable parent, ActionResult result) {
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		parent.view.showError(WeiboDetailPageView.getActivity(parent.view), result);
	}
}
