/*
 * Adapts a list of logistic entries to rows of the tracking list. Each row reuses a view holder
 * stored in the row's tag, and position 0 gets a highlighted background with white text. An
 * entry's day label shows only when it is not empty. Of the time text, only the part between the
 * first space and the last colon is shown, so a value shaped "yyyy-MM-dd HH:mm:ss" displays as
 * HH:mm. After setItems swaps the list, notifyDataSetChanged must be called, as
 * LogisticDateProcessTask does.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private BaseActivity context;
	private WeShopLogisticView view;
	private LayoutInflater inflater;
	private List items;

	/**
	 * 物流跟踪项目数据适配器
	 * 
	 * @param view
	 *            物流信息视图
	 * @param context
	 *            上下文
	 * @param items
	 *            项目列表
	 */
	public LogisticAdapter(WeShopLogisticView view, BaseActivity context, List items) {
		super();
		this.view = view;
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);
		// 保存项目列表
		this.items = items;
	}

	/**
	 * Replaces the backing list without notifying anyone, so the list view redraws only after
	 * notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 复用列表项
		LogisticViewHolder holder;
		// A recycled row with no holder tag is treated like no row at all and inflated afresh.
		if (convertView != null && convertView.getTag() != null) {
			holder = (LogisticViewHolder) convertView.getTag();
		} else {
			holder = new LogisticViewHolder(this.view);
			convertView = this.inflater.inflate(R.layout.logistic_item, null);

			// 初始化列表行控件
			holder.dayLabel = (TextView) convertView.findViewById(R.id.logistic_day_label);
			holder.timeText = (TextView) convertView.findViewById(R.id.logistic_time_info);
			holder.infoText = (TextView) convertView.findViewById(R.id.logistic_text_info);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.logistic_row_layout);

			convertView.setTag(holder);
		}

		// 设置第一个物流条目
		if (position == 0) {
			holder.rowLayout.setBackgroundResource(R.drawable.logistic_first_row_bg);
			holder.timeText.setTextColor(this.view.getResources().getColor(android.R.color.white));
			holder.infoText.setTextColor(this.view.getResources().getColor(android.R.color.white));
		} else {
			holder.rowLayout.setBackgroundResource(R.drawable.logistic_row_bg);
			holder.timeText.setTextColor(Color.parseColor("#444649"));
			holder.infoText.setTextColor(Color.parseColor("#444649"));
		}

		// 获取列表项
		LogisticItem item = (LogisticItem) this.items.get(position);

		// 显示/隐藏起始日期
		if (item.dayLabel.equals("")) {
			holder.dayLabel.setVisibility(View.GONE);
		} else {
			holder.dayLabel.setVisibility(View.VISIBLE);
			holder.dayLabel.setText(item.dayLabel);
		}

		// 显示时分
		holder.timeText.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));

		// 显示物流信息
		holder.infoText.setText(item.info);

		return convertView;
	}
}
