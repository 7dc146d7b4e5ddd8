/*
 * Refresh callback that reruns the list view's setup against its own activity each time refresh is
 * called.
 */
package unnamed;

import cn.zhui.client182.view.CListView;

public final class InitCallback implements RefreshCallback {
	private CListView listView;

	public InitCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void refresh() {
		CListView.setup(this.listView, CListView.getActivity(this.listView));
	}
}
