/*
 * Adapter for the category strip of a CListGalleryView. Each row reuses or inflates a holder and
 * colours its title by whether its position is the gallery's selected index. It sets a type icon
 * for link types 10 and 11 and attaches a listener that makes the item the selection and reloads
 * the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.CListGalleryView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {

    /**
     * The inflater comes from the gallery's host context, so that context must be available before
     * the adapter is built.
     */
    public CategoryAdapter(CListGalleryView galleryView, ArrayList items) {
        this.galleryView = galleryView;
        this.items = items;
        inflater = (LayoutInflater)CListGalleryView.getHostContext(galleryView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ActionItem actionitem = (ActionItem)items.get(i);
        View view2 = view;
        if (actionitem != null) {
            CategoryHolder categoryholder;
            // Any recycled view that has a tag is assumed to carry a CategoryHolder.
            if (view != null && view.getTag() != null) {
                categoryholder = (CategoryHolder)view.getTag();
            } else {
                categoryholder = new CategoryHolder(this);
                view2 = inflater.inflate(R.layout.category_item, null);
                categoryholder.label = (TextView)view2.findViewById(R.id.item_title_text);
                categoryholder.icon = (ImageView)view2.findViewById(R.id.category_icon);
                view2.setTag(categoryholder);
            }
            // The colour is set on every bind, so a recycled row never keeps the selected colour
            // of a former position.
            if (CListGalleryView.getSelectedIndex(galleryView) == i) {
                categoryholder.label.setTextColor(galleryView.getResources().getColor(R.color.category_text_selected));
            } else {
                categoryholder.label.setTextColor(galleryView.getResources().getColor(R.color.category_text));
            }
            // Other link types keep whatever icon the row already had.
            if (actionitem.linkType == 10) {
                categoryholder.icon.setImageResource(R.drawable.category_type_10);
            } else
            if (actionitem.linkType == 11) {
                categoryholder.icon.setImageResource(R.drawable.category_type_11);
            }
            categoryholder.label.setText(actionitem.title);
            // The listener is attached to the label, not to the whole row.
            categoryholder.label.setOnClickListener(new CategoryClickListener(this, actionitem));
        }
        return view2;
    }

    final CListGalleryView galleryView;
    private ArrayList items;
    private LayoutInflater inflater;
}
