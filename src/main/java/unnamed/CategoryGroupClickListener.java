/*
 * Handles taps on category group rows: a group with no children works as a category choice that
 * closes the panel and starts a search, and every tap swaps the group's icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.ArrayList;

    final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
        private CategoryPanelView panel;
        private ArrayList groups;

        CategoryGroupClickListener(CategoryPanelView panel, ArrayList groups) {
            this.panel = panel;
            this.groups = groups;
        }

        @Override
        public final boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
            CategoryGroup group = (CategoryGroup) groups.get(groupPosition);
            // Groups with children only expand or collapse; a leaf group clears the search box and
            // keyword, then searches by its category id with empty tag and keyword arguments.
            if (group.children.size() == 0) {
                WeShopShopHomeView.getSearchBox(panel.shopView).setText("");
                panel.hide();
                WeShopShopHomeView.setCategoryId(panel.shopView, group.id);
                WeShopShopHomeView.setKeyword(panel.shopView, "");
                panel.shopView.search(WeShopShopHomeView.getCategoryId(panel.shopView), "", "");
            }
            // The state is read before the list applies this click, so an expanded group gets the
            // off icon because it is about to collapse.
            if (panel.listView.isGroupExpanded(groupPosition))
                ((ImageView) view.findViewById(R.id.ivShpHmCatg)).setImageResource(R.drawable.groupoff_32_32);
            else
                ((ImageView) view.findViewById(R.id.ivShpHmCatg)).setImageResource(R.drawable.groupon_32_32);
            // Returning false lets ExpandableListView do its own expand or collapse.
            return false;
        }
    }
