/*
 * Click listener that tells its XListView to load more items on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.XListView;

public final class XListViewClickListener implements View.OnClickListener {
	private XListView listView;

	/**
	 * 单击列表视图后加载更多的事件监听器构造函数
	 * 
	 * @param listView
	 *            对应的列表视图
	 */
	public XListViewClickListener(XListView listView) {
		this.listView = listView;
	}

	/**
	 * 单击后加载更多
	 * 
	 * @param view
	 *            所依赖的视图
	 */
	public void onClick(View view) {
		// Each click calls loadMore directly, whichever view was clicked.
		listView.loadMore();
	}
}
