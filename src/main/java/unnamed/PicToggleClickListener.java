/*
 * Toggles one album picture in and out of the selection, using the check mark's visibility as the
 * current state. Selecting needs room below the 10-entry limit; it sets the flag, animates the
 * mark and adds the id at the front of the selection list. Deselecting clears the mark and flag
 * and removes the id's first matching entry. Both paths end by updating the n/9 counter and the
 * album view's selected count to the list size minus one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopAlbumView;

final class PicToggleClickListener implements View.OnClickListener {
    private PicGridAdapter adapter;
    private PicGridHolder tag;
    private int position;
    private int picId;

    PicToggleClickListener(PicGridAdapter gridAdapter, PicGridHolder holder, int position, int picId) {
        this.adapter = gridAdapter;
        this.tag = holder;
        this.position = position;
        this.picId = picId;
    }

    public final void onClick(View v) {
        // A gone or invisible check mark means not selected.
        if ((this.tag.check.getVisibility() == View.GONE)
                || (this.tag.check.getVisibility() == View.INVISIBLE)) {
            // The limit is 10 entries because the list keeps one trailing entry that is not
            // counted, which leaves room for nine picks.
            if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10) {
                WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(
                        WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
            } else {
                this.tag.check.setVisibility(View.VISIBLE);
                this.tag.check.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
                WeShopAlbumView.getAlbumPics(this.adapter.albumView).checked.set(position, true);
                // Selections are stored as type 1 with the numeric id as a string, so id 42
                // becomes path "42". Removal here and in SelectedRemoveClickListener matches on
                // that same string form.
                PicState picItem = new PicState(1, this.picId + "");

                WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0,
                        picItem);
                WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
            }
        } else {
            this.tag.check.setVisibility(View.GONE);
            WeShopAlbumView.getAlbumPics(this.adapter.albumView).checked.set(position, false);
            int i = 0;
            while (true) {
                // The search stops before the last entry, so the trailing uncounted entry is never
                // removed. After one match is removed the loop ends, so a duplicated id keeps its
                // other entries.
                if (i < WeShopAlbumView
                        .getSelectedPics(this.adapter.albumView).size() - 1) {
                    if (WeShopAlbumView
                            .getSelectedPics(this.adapter.albumView).get(i).path
                            .equals(this.picId + "")) {
                        WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
                    } else {
                        i++;
                        continue;
                    }
                }
                WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
                break;
            }
        }
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
    }
}
