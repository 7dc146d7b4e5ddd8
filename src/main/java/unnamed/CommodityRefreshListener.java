/*
 * Callback that passes the page data last stored on the commodity view to its activity through
 * applyPageData.
 */
package unnamed;

import cn.zhui.client182.view.CommodityDetailPageView;

public final class CommodityRefreshListener implements ItemCallback {
	private CommodityDetailPageView view;
	public CommodityRefreshListener(CommodityDetailPageView view){
	    this.view = view;
	}
	@Override
	public final void onCallback() {
		CommodityDetailPageView.getActivity(view).applyPageData(CommodityDetailPageView.getPageData(view));
	}
}
