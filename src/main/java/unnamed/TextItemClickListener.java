/*
 * Text item tap handler: it stores the tapped ActionItem as the grid's selected action, then asks
 * the grid view to refresh through sendRefresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListGridView;

// 文字平铺项目单击事件
final class TextItemClickListener implements View.OnClickListener {
	private TextItemAdapter2 adapter;
	private ActionItem item;

	TextItemClickListener(TextItemAdapter2 adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 保存选中值并发送刷新消息
		CListGridView.setSelectedAction(adapter.gridView, item);
		// The selection is stored first, so the refresh sees the newly tapped item.
		CListGridView.sendRefresh(adapter.gridView);
	}
}
