/*
 * Item callback that re-applies the list view's current result to its activity without reloading
 * anything.
 */
package unnamed;

import cn.zhui.client182.view.CListView;

public final class RefreshCallback2 implements ItemCallback {
	private CListView listView;

	public RefreshCallback2(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onCallback() {
		CListView.getActivity(this.listView).applyResult(CListView.getResult(this.listView));
	}
}
