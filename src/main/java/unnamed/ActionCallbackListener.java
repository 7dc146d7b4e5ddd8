/*
 * Item callback that passes the detail currently stored on the detail view to its activity's
 * onDetailLoaded, reading both at call time.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

public final class ActionCallbackListener implements ItemCallback {
	private WeiboDetailPageView view;

	public ActionCallbackListener(final WeiboDetailPageView v) {
		view = v;
	}
	
	@Override
	public final void onCallback() {
		WeiboDetailPageView.getActivity(view).onDetailLoaded(WeiboDetailPageView.getDetail(view));	
	}
}
