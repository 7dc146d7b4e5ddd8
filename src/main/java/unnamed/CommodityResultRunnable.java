/*
 * Runs on the view's handler to show a non-successful ActionResult from a commodity load, passing
 * the view's activity and the result to showResult.
 */
package unnamed;

import cn.zhui.client182.view.CommodityDetailPageView;

final class CommodityResultRunnable implements Runnable {
	private CommodityLoadRunnable parent;            
	private ActionResult result;
	CommodityResultRunnable(CommodityLoadRunnable parent, ActionResult result){
		this.parent = parent;
		this.result = result;
	}
	@Override
	public void run() {
		parent.view.showResult(
				CommodityDetailPageView.getActivity(parent.view),
				result);
	}

}
