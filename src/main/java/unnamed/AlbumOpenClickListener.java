/*
 * Replaces everything in the activity's container with an album cover view that fills it. The
 * cover view is bound to the activity and to the album view's current selection list, so the cover
 * view works on the same picks. The screen title is then changed to the album cover string. Each
 * click builds a new cover view, and the album view is reached only through its static accessors.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client182.view.WeShopAlbumCoverView;
import cn.zhui.client182.view.WeShopAlbumView;

public final class AlbumOpenClickListener implements View.OnClickListener {
    private WeShopAlbumView albumView;

    public AlbumOpenClickListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final void onClick(View v) {
        WeShopAlbumView.getActivity(this.albumView).container.removeAllViews();
        // FILL_PARENT in both directions makes the cover view take up the whole container that was
        // just emptied.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumCoverView weShopAlbumGalleryCover = new WeShopAlbumCoverView(
                WeShopAlbumView.getActivity(this.albumView));
        weShopAlbumGalleryCover.setLayoutParams(params);
        weShopAlbumGalleryCover.bind(WeShopAlbumView.getActivity(this.albumView),
                WeShopAlbumView.getSelectedPics(this.albumView));
        WeShopAlbumView.getActivity(this.albumView).container.addView(weShopAlbumGalleryCover);
        WeShopAlbumView
                .getActivity(this.albumView)
                .updateTitle(WeShopAlbumView.getActivity(this.albumView).getString(
                        R.string.album_cover_title), null);
    }
}
