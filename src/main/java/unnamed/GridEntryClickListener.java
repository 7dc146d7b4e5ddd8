/*
 * Click handler for a grid entry. It switches the grid's window type to 1 and writes the entry's
 * actionParam into the grid's shared request action. It then marks the grid as loading, shows the
 * progress dialog and starts the load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListGridView;

// 平铺项目单击事件
final class GridEntryClickListener implements View.OnClickListener {
	private GridEntryAdapter adapter;
	private ListEntry item;

	// 初始化适配器和项目
	GridEntryClickListener(GridEntryAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	// 单击事件
	@Override
	public final void onClick(View v) {
		// 设置幕帘类型
		CListGridView.setWindowType(adapter.gridView, 1);

		// 修改参数
		CListGridView.getRequestAction(adapter.gridView).actionParam = item.actionParam;
		// The request action already holds the clicked entry's parameter, and loading is set
		// before the thread starts, so the load reads the new value.
		CListGridView.setLoading(adapter.gridView, true);

		// 显示进度对话框
		CListGridView.getProgressDialog(adapter.gridView).show();
		// 开始异步加载内容
		new Thread(CListGridView.getLoadRunnable(adapter.gridView)).start();
	}
}
