package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopFinishView;

/**
 * Opens action type 232 with the filter parameter FilterType=3 on tap. Made for a finish view, it
 * reruns action code 232 with the filter reset to "FilterType=0" on the activity hosting that view.
 */
public final class FilterClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	private WeShopFinishView finishView;
	
	public FilterClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	public FilterClickListener(WeShopFinishView view) {
		finishView = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (finishView != null) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 232;
			actionItem.actionParam = "FilterType=0";
			new ActionTask(WeShopFinishView.getActivity(finishView), actionItem, 1, null, null, null).execute();
			return;
		}
		ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        actionItem.actionParam = "FilterType=3";
        // The third argument is 1 here, unlike the 0 used by the consult listener.
        new ActionTask(WeShopDetailPageView.getActivity(pageView), actionItem, 1, null, null, null).execute();
	}
}
