/*
 * Lists the phone's albums for the cover view as a grid or list of rows. getView reuses each row's
 * views through a holder kept in the row's tag, loads the album's cover picture and shows its name
 * with its count. It then gives the row a click listener bound to this adapter and the row's
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopAlbumCoverView;

/**
 * The album list of the cover view: each album's cover, name and count; a tap opens its grid.
 */
public final class AlbumHolder extends BaseAdapter {
	final BaseActivity activity;
	final ArrayList<AlbumInfo> albums;
	final WeShopAlbumCoverView coverView;

	public AlbumHolder(BaseActivity activity, ArrayList<AlbumInfo> albums, WeShopAlbumCoverView coverView) {
		this.activity = activity;
		this.albums = albums;
		this.coverView = coverView;
	}

	public int getCount() {
		return albums.size();
	}

	public Object getItem(int position) {
		return albums.get(position);
	}

	/**
	 * The position serves as the id, so ids follow the list's order and not the album's bucket id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CoverViewHolder holder;
		// A row is inflated only when no recycled one is handed in; a recycled row keeps its
		// holder in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.album_cover_item, null);
			holder = new CoverViewHolder(coverView);
			holder.thumb = (ImageView) convertView.findViewById(R.id.cover_thumb);
			holder.label = (TextView) convertView.findViewById(R.id.cover_label);
			convertView.setTag(holder);
		} else {
			holder = (CoverViewHolder) convertView.getTag();
		}
		AlbumInfo album = albums.get(position);
		// The cover is asked for by its media id as text, as a square a quarter of the screen
		// wide: a screen 1080 wide gives 270 by 270.
		activity.imageLoader.loadImage(activity, "" + album.coverId, holder.thumb, null, activity.screenWidth / 4,
				activity.screenWidth / 4, null, 5);
		// An album named Camera with 12 pictures reads "Camera (12)".
		holder.label.setText(album.name + " (" + album.count + ")");
		// A new listener is set on every bind, so a recycled row opens the album now at this
		// position rather than its old one.
		convertView.setOnClickListener(new AlbumItemClickListener(this, position));
		return convertView;
	}
}
