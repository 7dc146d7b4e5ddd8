/*
 * Adapts a list of CategoryGroup objects to an expandable list. Each top-level group is a parent
 * row, and its children are the child rows. Views are built in code on every call and convertView
 * is ignored. The panel argument is not stored.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;

import java.util.ArrayList;

/**
 * The shop's categories in the panel: a row for each, its arrow showing whether its categories
 * are open, and an indented row for each category under it. The panel itself keeps the taps.
 */
public final class CategoryAdapter2 extends BaseExpandableListAdapter {
	private final BaseActivity activity;
	/**
	 * Raw list whose elements are cast to CategoryGroup by group(), so any other element type
	 * fails when it is cast.
	 */
	private final ArrayList groups;

	public CategoryAdapter2(CategoryPanelView panel, BaseActivity activity, ArrayList groups) {
		this.activity = activity;
		this.groups = groups;
	}

	private CategoryGroup group(int position) {
		return (CategoryGroup) groups.get(position);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return group(groupPosition).children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return group(groupPosition).children.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return group(groupPosition).id;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return group(groupPosition).children.get(childPosition).id;
	}

	@Override
	public boolean hasStableIds() {
		// The ids come from each category's own id in getGroupId and getChildId, not from its
		// position.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// Opaque white so that rows cover whatever lies behind the panel.
		row.setBackgroundColor(0xffffffff);
		row.setPadding(20, 15, 20, 15);
		TextView title = new TextView(activity);
		title.setText(group(groupPosition).title);
		title.setTextSize(18f);
		// Zero width with weight 1 makes the title fill the row, pushing the arrow to the right
		// edge.
		row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		ImageView arrow = new ImageView(activity);
		arrow.setId(R.id.ivShpHmCatg);
		// The open-or-closed picture follows isExpanded, which the list passes on each redraw.
		arrow.setImageResource(isExpanded ? R.drawable.groupon_32_32 : R.drawable.groupoff_32_32);
		// INVISIBLE rather than GONE keeps the arrow's space, so titles of groups without children
		// stay aligned with the others.
		arrow.setVisibility(getChildrenCount(groupPosition) == 0 ? View.INVISIBLE : View.VISIBLE);
		row.addView(arrow);
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView title = new TextView(activity);
		title.setText(group(groupPosition).children.get(childPosition).title);
		title.setBackgroundColor(0xffffffff);
		// A left padding of 60, against the parent's 20, indents children under their group.
		title.setPadding(60, 12, 20, 12);
		return title;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
