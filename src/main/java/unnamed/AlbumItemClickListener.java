package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.zhui.client182.AlbumActivity;
import cn.zhui.client182.view.WeShopAlbumCoverView;
import cn.zhui.client182.view.WeShopAlbumView;
import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Swaps the container content for the picture grid of one album. The position is fixed when the
 * listener is created, so it must match the holder's album list at click time.
 * Made for a detail page, it opens the album with all item pictures, whichever image was tapped.
 */
public final class AlbumItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    private AlbumHolder holder;
    private int index;
    private WeShopDetailPageView pageView;

    AlbumItemClickListener(AlbumHolder albumHolder, int position) {
        this.holder = albumHolder;
        this.index = position;
    }

    public AlbumItemClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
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
        weShopAlbumGallery.bind(this.holder.activity, this.holder.albums.get(index),
                WeShopAlbumCoverView.getSelectedPics(this.holder.coverView));
        this.holder.activity.container
                .addView(weShopAlbumGallery);
    }

    @Override
    public final void onItemClick(AdapterView view, View v, int position, long l) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The picture list is passed as a String array under "piclist".
        intent.putExtra("piclist", WeShopDetailPageView.getDetail(pageView).goods.imageUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
