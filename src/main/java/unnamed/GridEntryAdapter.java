/*
 * Grid adapter that draws each ListEntry from the grid view's entry list as a square image cell.
 * Each cell gets a click that reloads the grid with that entry's parameter. Cells are built at the
 * grid's cell size, recycled views are reused, and the image request is sized to that cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.MyGridImageView;
import cn.zhui.client182.view.CListGridView;

import java.util.ArrayList;

// 位图入口平铺适配器
public final class GridEntryAdapter extends BaseAdapter {
	final CListGridView gridView;
	/**
	 * Read once in the constructor; getCount and getView index into it by position.
	 */
	ArrayList items;
	private BaseActivity activity;

	// 初始化容器视图和子项目池
	public GridEntryAdapter(CListGridView view, BaseActivity activity) {
		gridView = view;
		items = CListGridView.getEntryItems(view);
		this.activity = activity;
	}

	// 获取子项目数量
	public final int getCount() {
		return items.size();
	}

	// 获取指定子项目
	public final Object getItem(int position) {
		return items.get(position);
	}

	// 获取子项目ID
	public final long getItemId(int position) {
		// The position itself serves as the id, so ids follow list order rather than entry
		// identity.
		return position;
	}

	/**
	 * Builds a square image cell for a ListEntry and binds its click.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// 初始化位图视图
		MyGridImageView imageView = null;

		// 判断是否需要初始化位图视图
		if (view == null) {
			// 取出子项目
			ListEntry item = (ListEntry) items.get(position);
			if (item == null) {
				return imageView;
			}

			// 初始化位图视图
			imageView = new MyGridImageView(activity, true);
			// Width and height both use the grid's cell size, which makes each cell square.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			// CENTER draws the bitmap at its own size in the middle of the cell, cropping or
			// leaving a margin instead of scaling.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			// 重用已有视图
			imageView = (MyGridImageView) view;
		}
		
		// 取出子项目并加载位图
		ListEntry entry = (ListEntry) items.get(position);
		// The image URL is built for the cell size, and the activity's default image stands in
		// until the load completes.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.imageUrl, CListGridView.getCellSize(gridView)), imageView, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
		
		// 设置视图可点击和点击事件
		imageView.setClickable(true);
		// A new listener is attached on every bind, so a recycled cell always clicks through to
		// the entry now at this position.
		imageView.setOnClickListener(new GridEntryClickListener(this, entry));
		return imageView;
	}
}
