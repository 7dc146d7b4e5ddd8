/*
 * Handles a tap on a child category in the shop's category panel. It resets the shop view's search
 * state to that category and runs a search, in the same order a leaf group does.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * A sub-category starts a search of its category and closes the panel, as a leaf group does.
 */
final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
    private CategoryPanelView panel;
    private ArrayList groups;

    CategoryChildClickListener(CategoryPanelView panel, ArrayList groups) {
        this.panel = panel;
        this.groups = groups;
    }

    @Override
    public final boolean onChildClick(ExpandableListView listView, View view, int group, int child, long id) {
        CategoryGroup category = ((CategoryGroup) groups.get(group)).children.get(child);
        // The box is cleared and the keyword set to empty, so the search filters by category
        // alone.
        WeShopShopHomeView.getSearchBox(panel.shopView).setText("");
        panel.hide();
        WeShopShopHomeView.setCategoryId(panel.shopView, category.id);
        WeShopShopHomeView.setKeyword(panel.shopView, "");
        panel.shopView.search(category.id, "", "");
        // Returning true marks the tap as handled, so the list does no default work for it.
        return true;
    }
}
