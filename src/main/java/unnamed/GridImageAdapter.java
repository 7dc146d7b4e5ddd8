/*
 * Grid adapter for the grid view's image list: each ListEntry becomes a square image cell, and a
 * GridImageClickListener handles taps. Unlike the entry adapter, it reads the entry before the
 * null check, and it passes the cell size as both width and height to the URL builder and the
 * image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.MyGridImageView;
import cn.zhui.client182.view.CListGridView;

import java.util.ArrayList;

// 单图平铺网格适配器
public final class GridImageAdapter extends BaseAdapter {
	private CListGridView gridView;
	/**
	 * Read once in the constructor from the grid view; every position lookup indexes into this
	 * list.
	 */
	ArrayList items;
	BaseActivity activity;

	// 初始化容器视图和项目池
	public GridImageAdapter(CListGridView view, BaseActivity activity) {
		this.gridView = view;
		items = CListGridView.getImageItems(view);
		this.activity = activity;
	}

	// 获取单元数
	public final int getCount() {
		return items.size();
	}

	// 获取指定单元
	public final Object getItem(int position) {
		return items.get(position);
	}

	// 获取单元标识
	public final long getItemId(int position) {
		// Positions double as ids.
		return position;
	}

	// 获取单元视图
	public final View getView(int position, View view, ViewGroup parent) {
		// 初始化结果视图
		MyGridImageView imageView = null;
		// Entries are cast to ListEntry; an item of another type fails here with a
		// ClassCastException.
		ListEntry item = (ListEntry) items.get(position);

		// 判断是否需要创建新的视图
		if (view == null) {
			// 判断单元数据是否为空
			if (item == null) {
				return imageView;
			}
			

			// 初始化位图视图
			imageView = new MyGridImageView(activity, true);
			// Both dimensions use the cell size, so cells are square; no scale type is set here,
			// which leaves the image view's own default.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			// 得到已有的位图视图
			imageView = (MyGridImageView) view;
		}
		
		// 加载位图
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), imageView, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
		
		// 设置视图可点击及点击事件
		imageView.setClickable(true);
		// A listener is created on every bind, so a reused cell clicks through to the item now at
		// this position.
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}
}
