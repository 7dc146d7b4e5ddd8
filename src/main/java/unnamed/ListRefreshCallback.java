/*
 * An item callback that refreshes the given full list view through its static refreshList helper.
 */
package unnamed;

import cn.zhui.client182.view.CListFullView;

public final class ListRefreshCallback implements ItemCallback {
	private CListFullView view;

	public ListRefreshCallback(CListFullView target) {
		this.view = target;
	}

	@Override
	public final void onCallback() {
		CListFullView.refreshList(this.view);
	}
}
