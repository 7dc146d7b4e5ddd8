/*
 * Adapter for the grid view's text items. Each ActionItem is inflated from a text layout and
 * coloured by whether its position is the grid's selected index. Two link types get an icon, and
 * tapping the title selects the item. View holders are cached in each view's tag so reused views
 * skip inflation and lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CListGridView;

import java.util.ArrayList;

// 文字平铺适配器
public final class TextItemAdapter2 extends BaseAdapter {
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	// 初始化容器视图和文字平铺项目列表
	public TextItemAdapter2(CListGridView view, ArrayList items) {
		this.gridView = view;
		this.items = items;
		// The inflater is taken once from the grid view's host context.
		inflater = (LayoutInflater) CListGridView.getHostContext(view).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	// 获取子项目数量
	@Override
	public final int getCount() {
		return items.size();
	}

	// 获取指定子项目
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	// 获取子项目ID
	@Override
	public final long getItemId(int position) {
		return position;
	}

	// 处理子项目的视图
	public final View getView(int position, View view, ViewGroup parent) {
		// 初始化项目和视图持有者
		ActionItem item = (ActionItem) items.get(position);
		TextItemViewHolder viewHolder;

		// 判断数据是否为空
		if (item != null) {
			// 判断是否需要创建视图及初始化视图持有者
			if (view == null || view.getTag() == null) {
				viewHolder = new TextItemViewHolder(this);
				view = inflater.inflate(R.layout.text_flow, null);
				viewHolder.title = (TextView) view.findViewById(R.id.textview_flow);
				viewHolder.icon = (ImageView) view.findViewById(R.id.item_flow);
				view.setTag(viewHolder);
			} else {
				// 使用已有的持有者
				viewHolder = (TextItemViewHolder) view.getTag();
			}
			
			// 判断指定项目的下标是否为当前选择项目的下标
			if (CListGridView.getSelectedIndex(gridView) == position) {
				// 选中态
				viewHolder.title.setTextColor(gridView.getResources()
						.getColor(R.color.white));
			} else {
				// 非选中态
				viewHolder.title.setTextColor(gridView.getResources()
						.getColor(R.color.selected_bk));
			}
			
			// 判断项目类型并设置图片
			if (item.linkType == 10) {
				// Link types 10 and 11 set an icon; any other type leaves whatever icon the
				// inflated or reused view already shows.
				viewHolder.icon
						.setImageResource(R.drawable.link_list_slide);
			} else if(item.linkType == 11){
				viewHolder.icon
						.setImageResource(R.drawable.link_list_rank);				
			}
			
			// 设置项目文字并设置文字的点击事件
			viewHolder.title.setText(item.title);
			// Only the title text is clickable, not the whole cell; a new listener on each bind
			// keeps it tied to the item now at this position.
			viewHolder.title.setOnClickListener(new TextItemClickListener(this, item));
		}
		// When the item is null, the view passed in is returned unchanged, and that view may
		// itself be null.
		return view;
	}
}
