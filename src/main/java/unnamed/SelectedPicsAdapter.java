/*
 * Feeds the strip of chosen pictures from the album view's selection list, read live on each call.
 * Each cell shows an entry's picture and gets a SelectedRemoveClickListener for its position, so
 * tapping the cell drops that entry from the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.view.WeShopAlbumView;

public final class SelectedPicsAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public SelectedPicsAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPics(this.albumView).get(position);
    }

    // The last entry of the selection list is not shown
    public final int getCount() {
        // For example, nine picks plus the trailing entry give a list size of 10 and nine cells.
        return (-1 + WeShopAlbumView.getSelectedPics(this.albumView).size());
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PicState picItem = WeShopAlbumView.getSelectedPics(this.albumView)
                .get(position);
        View itemView;
        if (picItem != null) {
            ImageView imageView;
            // A view counts as reusable when it carries its ImageView as the tag; any other view
            // is replaced by a new one inflated from selected_pic_item.
            if ((convertView == null) || (convertView.getTag() == null)) {
                itemView = LayoutInflater
                        .from(WeShopAlbumView.getActivity(this.albumView)).inflate(
                                R.layout.selected_pic_item, null);
                imageView = (ImageView) itemView.findViewById(R.id.ui_pic);
                itemView.setTag(imageView);
            } else {
                itemView = convertView;
                imageView = (ImageView) convertView.getTag();
            }
            // Only type 1 entries are loaded through the image loader, by their id as a string.
            if (picItem.type == 1) {
                WeShopAlbumView.getActivity(
                        this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView),
                        ""
                                + picItem.path, imageView,
                        null, 0, 0, null, 5);
            }
            // The position is captured at each getView, so after a removal the strip has to be
            // redrawn to keep each listener pointing at the right entry.
            itemView
                    .setOnClickListener(new SelectedRemoveClickListener(this, position));
        } else {
            // A null entry gets no inflation and no listener, and the supplied view is returned as
            // it is.
            itemView = convertView;
        }
        return itemView;
    }
}
