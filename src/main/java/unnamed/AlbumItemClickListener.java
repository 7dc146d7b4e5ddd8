package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client182.view.WeShopAlbumCoverView;
import cn.zhui.client182.view.WeShopAlbumView;

/**
 * Swaps the container content for the picture grid of one album. The position is fixed when the
 * listener is created, so it must match the holder's album list at click time.
 */
final class AlbumItemClickListener implements View.OnClickListener {
    private AlbumHolder holder;
    private int index;

    AlbumItemClickListener(AlbumHolder albumHolder, int position) {
        this.holder = albumHolder;
        this.index = position;
    }

    public final void onClick(View v) {
        this.holder.activity.container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumView weShopAlbumGallery = new WeShopAlbumView(
                this.holder.activity);
        weShopAlbumGallery.setLayoutParams(params);
        // Passes the selection list on from the cover view, so picks made in one album are kept
        // when another is opened.
        weShopAlbumGallery.bind(this.holder.activity, (AlbumInfo) this.holder.albums.get(index),
                WeShopAlbumCoverView.getSelectedPics(this.holder.coverView));
        this.holder.activity.container
                .addView(weShopAlbumGallery);
    }
}
