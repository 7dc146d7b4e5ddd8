package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A field of the form that shows: the server's description, the view that takes its value, and
 * the tags that its list shows now (a catalog replaces them).
 */
public final class FormField {
	public final FilterItem item;
	public final View view;
	public final ArrayList<TagItem> tags;

	public FormField(FilterItem item, View view) {
		this.item = item;
		this.view = view;
		// A copy, so a catalog that replaces the shown tags leaves the server's item.tags
		// unchanged.
		this.tags = new ArrayList<TagItem>(item.tags);
	}
}
