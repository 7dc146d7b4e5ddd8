/*
 * Removes one entry from the selection when its cell in the selected strip is tapped. The matching
 * grid check marks are cleared first, so the album grid agrees with the strip. The count is then
 * updated and the strip redrawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopAlbumView;

final class SelectedRemoveClickListener implements View.OnClickListener {
    private SelectedPicsAdapter adapter;
    private int position;

    SelectedRemoveClickListener(SelectedPicsAdapter picsAdapter, int position) {
        this.adapter = picsAdapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // Only album pictures (type 1) have grid check marks to clear. Ids are compared as
        // strings, and every matching grid entry is unchecked.
        if (WeShopAlbumView.getSelectedPics(this.adapter.albumView)
                .get(position).type == 1) {
            for (int i = 0; i < WeShopAlbumView
                    .getAlbumPics(this.adapter.albumView).ids.size(); i++) {
                if ((""
                        + WeShopAlbumView.getAlbumPics(
                        this.adapter.albumView).ids.get(i))
                        .equals(WeShopAlbumView
                                .getSelectedPics(this.adapter.albumView).get(position).path)) {
                    WeShopAlbumView.getAlbumPics(this.adapter.albumView).checked
                            .set(i, false);
                }
            }
            WeShopAlbumView.getGridAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        // The entry is removed only after the grid has been compared against its path, because the
        // lookup above reads it by position.
        WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(position);
        // adapter.getCount is the list size minus one, so removing one of five picks leaves the
        // count at 4 and the text at "4/9".
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, this.adapter
                .getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
