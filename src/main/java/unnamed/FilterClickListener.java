package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Opens action type 232 with the filter parameter FilterType=3 on tap.
 */
public final class FilterClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public FilterClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        actionItem.params = "FilterType=3";
        // The third argument is 1 here, unlike the 0 used by the consult listener.
        new ActionTask(WeShopDetailPageView.getActivity(pageView), actionItem, 1, null, null, null).execute();
	}
}
