package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One album (folder) of the pictures on the phone: its bucket id, name, newest picture (the cover)
 * and number of pictures.
 */
public final class AlbumInfo implements Serializable {
	public String id;
	public String name;
	public int coverId;
	public int count;

	/** The phone's albums, from the media store, newest pictures first; none where it has none. */
	public static ArrayList<AlbumInfo> loadAlbums(Context context) {
		// Keeps albums in the order they first appear. With the newest-first sort, the album
		// holding the newest picture comes first.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {"_id", "bucket_id", "bucket_display_name"}, null, null, "date_added DESC");
		// query may return null; that gives an empty list.
		while (cursor != null && cursor.moveToNext()) {
			AlbumInfo album = albums.get(cursor.getString(1));
			if (album == null) {
				album = new AlbumInfo();
				album.id = cursor.getString(1);
				album.name = cursor.getString(2);
				// The sort is newest first, so the first row of a bucket is its newest picture,
				// and that picture becomes the cover.
				album.coverId = cursor.getInt(0);
				albums.put(album.id, album);
			}
			// Every row counts, including the one that created the album.
			album.count++;
		}
		if (cursor != null) {
			cursor.close();
		}
		return new ArrayList<AlbumInfo>(albums.values());
	}
}
