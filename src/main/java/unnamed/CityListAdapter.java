/*
 * Binds the city list to rows that show each CityItem's name, reusing row views through a
 * CityViewHolder stored as the view tag. Each bind gives the row new touch and click listeners
 * that hold its position. It also picks a background from the owning view's level and the
 * position. CityTouchListener repeats the same colour rules to restore a row after a press, so the
 * two must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	
	final WeShopSelectCityView view;

	/**
	 * This holds the caller's list itself, so changes to that list show here once the list is
	 * redrawn.
	 */
	public ArrayList<CityItem> cities;
	
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView weShopSelectCityView,
			Context context, ArrayList<CityItem> arrayList) {
		super();
		this.view = weShopSelectCityView;
		this.cities = new ArrayList<CityItem>();
		this.cities = arrayList;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// cities.get throws for a position outside the list, as getItem does.
		CityItem cityItem = this.cities.get(position);
		CityViewHolder cityViewHolder = null;
		// For a null item the row is returned untouched, exactly as passed in.
		if (cityItem != null) {
			// 寻找相应的ViewHolder绑定到view上
			if ((convertView == null) || (convertView.getTag() == null) ||
					!(convertView.getTag() instanceof CityViewHolder)) {
				// A new row is inflated when there is nothing to recycle or the recycled view
				// carries a tag of some other type.
				cityViewHolder = new CityViewHolder(this, (byte)0);
				convertView = this.inflater.inflate(
						R.layout.weshop_select_city_item, null);
				cityViewHolder.nameView = (TextView) convertView
						.findViewById(R.id.tv_select_city_item);
				convertView.setTag(cityViewHolder);
			} else {
				cityViewHolder = (CityViewHolder) convertView.getTag();
			}
			
			// 显示城市名称
			if (!cityItem.name.equals("")) {
				cityViewHolder.nameView.setText(cityItem.name);
			} else {
				cityViewHolder.nameView.setText("");
			}
			
			// 设置item的触摸响应部分
			convertView.setOnTouchListener(new CityTouchListener(this, position));
			
			// 设置非选中状态的item样式
			switch (view.getLevel(view)) {
			// At level 1 only row 0 gets the first-row colour.
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_item_first_bg);
				} else {
					convertView.setBackgroundResource(R.color.city_item_bg);
				}
				break;
			// At level 2, row 1 uses the first-row colour string with its alpha lowered: replacing
			// #ff with #7f turns, say, #ff3366cc into #7f3366cc, about half opacity. A colour not
			// written with #ff keeps its value.
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_item_first_bg);
				} else if (position == 1) {
					convertView.setBackgroundColor(
							Color.parseColor(this.view.getActivity(this.view)
									.getString(R.color.city_item_first_bg).replace(
											"#ff", "#7f")));
				} else {
					convertView.setBackgroundResource(R.color.city_item_bg);
				}
				break;
			// Any other level, including 0, gives every row the plain colour.
			default:
				convertView.setBackgroundResource(R.color.city_item_bg);
				break;
			}
			
			// 点击事件处理
			convertView.setOnClickListener(new CityClickListener(this, position));
		}
		return convertView;
	}
}
