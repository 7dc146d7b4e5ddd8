/*
 * Feeds the album view's picture grid from the album's id list and its parallel checked flags,
 * read live through the album view on every call. Cell 0 is a camera button wired to
 * CameraClickListener. Every other cell shows the thumbnail for its id and gets a
 * PicToggleClickListener, which updates the check mark, the checked flags and the selection list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.view.WeShopAlbumView;

public final class PicGridAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public PicGridAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getAlbumPics(this.albumView).ids
                .get(position);
    }

    public final int getCount() {
        return WeShopAlbumView.getAlbumPics(this.albumView).ids.size();
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 still reads an id from the list. So ids and checked include an entry for the
        // camera cell, and album pictures start at position 1.
        int picId = WeShopAlbumView
                .getAlbumPics(this.albumView).ids.get(position);
        View itemView;
        PicGridHolder holder;
        // A view without a tag is treated as not yet set up and is inflated fresh. Views created
        // here carry their PicGridHolder as the tag.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new PicGridHolder(this);
            itemView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(
                    R.layout.pic_grid_item, null);
            holder.thumb = ((ImageView) itemView
                    .findViewById(R.id.mpg_thumb));
            // Cells are square at a quarter of the screen width, for example 180 by 180 pixels on
            // a 720-pixel-wide screen.
            holder.thumb.getLayoutParams().width = (WeShopAlbumView
                    .getActivity(this.albumView).screenWidth / 4);
            holder.thumb.getLayoutParams().height = (WeShopAlbumView
                    .getActivity(this.albumView).screenWidth / 4);
            holder.check = ((ImageView) itemView
                    .findViewById(R.id.mpg_toggle));
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (PicGridHolder) convertView.getTag();
        }
        // The first cell opens the camera; the others are album pictures
        if (position != 0) {
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WeShopAlbumView
                    .getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView),
                    ""
                            + picId, holder.thumb, null,
                    0, 0, null, 5);
            // A new listener is set on each bind and captures this position and id, so a recycled
            // view never acts for the picture it showed before.
            holder.thumb
                    .setOnClickListener(new PicToggleClickListener(this,
                            holder, position, picId));
            // Check-mark visibility follows checked; for id 0 it is left as
            // the recycled view had it.
            if (picId != 0) {
                if (WeShopAlbumView
                        .getAlbumPics(this.albumView).checked.get(position)) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }
        } else {
            holder.thumb
                    .setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.thumb
                    .setImageResource(R.drawable.camera);
            holder.thumb
                    .setOnClickListener(new CameraClickListener(this));
        }
        return itemView;
    }
}
