/*
 * A refresh callback that reloads the given full list view through its static reloadList helper,
 * like ListReloadCallback.
 */
package unnamed;

import cn.zhui.client182.view.CListFullView;

public final class ListUpdateCallback implements RefreshCallback {
	private CListFullView view;

	public ListUpdateCallback(CListFullView target) {
		this.view = target;
	}

	@Override
	public final void refresh() {
		CListFullView.reloadList(this.view);
	}
}
