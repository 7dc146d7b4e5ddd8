/*
 * Click handler for a category label: stores the clicked item as the gallery's selection, then
 * reloads the gallery's items, so the new selection is in place before the reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListGalleryView;

final class CategoryClickListener implements android.view.View.OnClickListener {

    CategoryClickListener(CategoryAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryView.setSelectedItem(adapter.galleryView, item);
        CListGalleryView.reloadItems(adapter.galleryView);
    }

    private CategoryAdapter adapter;
    private ActionItem item;
}
