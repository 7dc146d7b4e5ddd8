/*
 * Restarts the gallery's load from page 1, writing the clicked image's action parameter into the
 * gallery's current item. The reloading flag and a new loading dialog are set before the loader
 * thread starts, so they are in place when it runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CListGalleryView;

final class GalleryItemClickListener implements android.view.View.OnClickListener {

    GalleryItemClickListener(GalleryAdapter adapter, ListEntry image) {
        this.adapter = adapter;
        this.image = image;
    }

    public final void onClick(View view) {
        CListGalleryView.setPage(adapter.galleryView, 1);
        CListGalleryView.getCurrentItem(adapter.galleryView).actionParam = image.actionParam;
        CListGalleryView.setReloading(adapter.galleryView, true);
        CListGalleryView.setLoadingDialog(adapter.galleryView, LoadingDialog.create(view.getContext()));
        CListGalleryView.getLoadingDialog(adapter.galleryView).show();
        (new Thread(CListGalleryView.getLoader(adapter.galleryView))).start();
    }

    private GalleryAdapter adapter;
    private ListEntry image;
}
