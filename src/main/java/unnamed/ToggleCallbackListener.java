/*
 * Refresh callback that re-attaches the detail view to the activity it already holds, through
 * attachActivity.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

public final class ToggleCallbackListener implements RefreshCallback {
	private WeiboDetailPageView view;

	public ToggleCallbackListener(final WeiboDetailPageView v) {
		view = v;
	}
	
	@Override
	public final void refresh() {
		WeiboDetailPageView.attachActivity(view, WeiboDetailPageView.getActivity(view));
	}
}
