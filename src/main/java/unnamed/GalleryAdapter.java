/*
 * Adapter for the image gallery of a CListGalleryView. Each position shows an ImageView sized to
 * the gallery's image width and height. The host activity's image loader fills it from a URL built
 * for that size. Clicking an image reloads the gallery from its first page using that image's
 * action parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    ArrayList images;
    private BaseActivity context;

    /**
     * images is the gallery's own list, fetched once, so edits to that list show here but a later
     * replacement of the list does not.
     */
    public GalleryAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.galleryView = galleryView;
        images = CListGalleryView.getImages(galleryView);
        context = activity;
    }

    public final int getCount() {
        return images.size();
    }

    public final Object getItem(int i) {
        return images.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageView imageview1;
        // A new ImageView is made only when nothing is recycled; in that case a null entry returns
        // null without creating one.
        if (view == null) {
            ListEntry galleryimage1 = (ListEntry)images.get(i);
            imageview1 = null;
            if (galleryimage1 == null) {
                return null;
            }
            ImageView imageview = new ImageView(context);
            imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)));
            imageview.setAdjustViewBounds(false);
            // CENTER scaling with unadjusted bounds shows the picture unscaled in the middle of
            // the fixed-size cell.
            imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            imageview1 = imageview;
        } else {
            imageview1 = (ImageView)view;
        }
        ListEntry galleryimage = (ListEntry)images.get(i);
        BaseActivity baseactivity = context;
        String s = galleryimage.imageUrl;
        int j = CListGalleryView.getImageWidth(galleryView);
        int k = CListGalleryView.getImageHeight(galleryView);
        context.imageLoader.loadImage(baseactivity, ApiClient.buildImageUrl(baseactivity, s, j, k), imageview1, context.defaultImage, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
        // Clickability and a fresh listener are set on every bind, so a recycled view always acts
        // for the image now at this position.
        imageview1.setClickable(true);
        imageview1.setOnClickListener(new GalleryItemClickListener(this, galleryimage));
        return imageview1;
    }

    final CListGalleryView galleryView;
}
