/*
 * Refresh callback that reloads the commodity detail page by passing the view and its activity to
 * the view's static loadPage.
 */
package unnamed;

import cn.zhui.client182.view.CommodityDetailPageView;

public final class CommodityLoadListener implements RefreshCallback {
	private CommodityDetailPageView view;
	public CommodityLoadListener(CommodityDetailPageView view){
	    this.view = view;
	}
	@Override
	public final void refresh() {
		CommodityDetailPageView.loadPage(view, CommodityDetailPageView.getActivity(view));
	}
}
