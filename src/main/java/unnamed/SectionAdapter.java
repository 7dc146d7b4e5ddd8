/*
 * Flattens a list of ListSection into rows: each section takes one title row followed by one row
 * per entry. Titles are plain TextViews, and entry rows are drawn by an EntryAdapter built with an
 * empty list. Two view types keep recycled title views apart from entry views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.CListView;

import java.util.ArrayList;

/**
 * The rows of a list in sections: each section's title, then its entries as the entry rows draw
 * them.
 */
public final class SectionAdapter extends BaseAdapter {
	ArrayList items;
	private final EntryAdapter rows;

	public SectionAdapter(CListView listView, BaseActivity activity, int style, ArrayList sections) {
		this.items = sections;
		this.rows = new EntryAdapter(listView, activity, style, new ArrayList());
	}

	public final int getCount() {
		int count = 0;
		for (Object section : items) {
			// For example, sections with 2 and 0 entries give 3 + 1 = 4 rows.
			count += 1 + ((ListSection) section).entries.size();
		}
		return count;
	}

	/** The section whose title is at this row, or the entry. */
	public final Object getItem(int position) {
		for (Object item : items) {
			ListSection section = (ListSection) item;
			// Within a section, 0 is its title and 1 to size are its entries. For example, with
			// sections of 2 and 3 entries, position 4 skips the first section's 3 rows and lands
			// on 1, the second section's first entry.
			if (position <= section.entries.size()) {
				return position == 0 ? section : section.entries.get(position - 1);
			}
			position -= 1 + section.entries.size();
		}
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final int getItemViewType(int position) {
		return getItem(position) instanceof ListSection ? 0 : 1;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		Object item = getItem(position);
		if (item instanceof ListSection) {
			// A recycled view here is a title TextView, because view type 0 is given only to
			// section rows.
			TextView title = view != null ? (TextView) view : new TextView(parent.getContext());
			title.setText(((ListSection) item).title);
			return title;
		}
		return rows.getView((ListEntry) item, view);
	}
}
