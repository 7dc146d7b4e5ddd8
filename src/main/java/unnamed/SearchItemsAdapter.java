/*
 * Each element of rows is itself a list of ListEntry, one per cell, so a row shows as many cells
 * as its inner list holds. Each cell has weight 1 against a row weight sum of 2. The constructor
 * copies the given rows into the adapter's own list. setRows then replaces or appends according to
 * the shop view's new-search flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * The goods that the shop's searches found, two to a row: each shows its picture, title and price,
 * and a tap runs its action (its detail page).
 */
public final class SearchItemsAdapter extends BaseAdapter {
	private final WeShopShopHomeView shopView;
	private final BaseActivity activity;
	/**
	 * Raw list: each element is an inner list of ListEntry, one row of cells.
	 */
	private final ArrayList rows = new ArrayList();

	public SearchItemsAdapter(WeShopShopHomeView shopView, BaseActivity activity, ArrayList rows) {
		this.shopView = shopView;
		this.activity = activity;
		this.rows.addAll(rows);
	}

	/** A new search's rows take the place of those shown; a next page's come after them. */
	public void setRows(ArrayList rows) {
		if (WeShopShopHomeView.isNewSearch(shopView)) {
			this.rows.clear();
		}
		this.rows.addAll(rows);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(activity);
		row.setWeightSum(2f);
		// Half the activity's imageWidth less 20 px. For example, imageWidth 720 gives 340, which
		// fills a 360 px half-row after the cell's 10 px padding on each side, if the row is
		// imageWidth wide.
		int size = activity.imageWidth / 2 - 20;
		// A row whose inner list has one entry gets one cell that fills only half the row, because
		// the weight sum stays 2.
		for (Object item : (ArrayList) rows.get(position)) {
			ListEntry entry = (ListEntry) item;
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setPadding(10, 10, 10, 10);
			ImageView image = new ImageView(activity);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.imageUrl, size), image,
					null, size, size, null, 0);
			cell.addView(image, new LinearLayout.LayoutParams(size, size));
			TextView title = new TextView(activity);
			title.setText(entry.title);
			cell.addView(title);
			TextView price = new TextView(activity);
			// The entry's description is shown as the price, in a fixed text colour.
			price.setText(entry.description);
			price.setTextColor(0xffff5000);
			cell.addView(price);
			ActionItem action = entry.defaultAction();
			// A cell whose entry has no default action gets no listener, so a tap on it does
			// nothing.
			if (action != null) {
				cell.setOnClickListener(new RunActionClickListener(activity, action));
			}
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		return row;
	}
}
