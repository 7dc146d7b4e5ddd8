/*
 * Handles a click on one shipment entry. It makes that entry the only selected one, redraws the
 * entry row, then starts a background thread that loads that entry's tracking records.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流跟踪项目事件监听器
 */
public final class ItemSelectClickListener implements View.OnClickListener {
	/**
	 * Read by LogisticLoadTask, which uses the item's actionParam as the tracking query.
	 */
	final WeShopLogisticView view;
	final ActionItem item;
	private List items;

	public ItemSelectClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}

	/**
	 * 改变选定的快递记录，同时切换显示的物流跟踪信息
	 */
	@Override
	public final void onClick(View v) {
		// 取消已经选定的项目
		for (int i = 0; i < this.items.size(); i++) {
			((ActionItem) this.items.get(i)).selected = false;
		}

		// 选中当前项
		this.item.selected = true;

		// 更新项目列表
		this.view.updateItems(this.items, WeShopLogisticView.getItemContainer(this.view));

		// 开启工作线程执行物流信息查询业务
		new Thread(new LogisticLoadTask(this)).start();
	}
}
