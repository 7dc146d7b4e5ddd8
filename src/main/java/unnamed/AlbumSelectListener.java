/*
 * Keeps the album's touch handling and its position label in step with the gallery selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
	private AlbumView album;

	AlbumSelectListener(AlbumView album, AlbumActivity activity) {
		this.album = album; 
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Touch on the activity's touchable view is enabled only while the first image is
		// selected.
		if (position == 0)
			album.activity.touchableView.setTouchable(true);
		else
			album.activity.touchableView.setTouchable(false);

		// Positions are zero-based but the label is one-based: selecting position 2 out of 5 paths
		// shows "3/5".
		AlbumActivity.getIndexView(album.activity).setText((position + 1) + "/" + AlbumActivity.getPaths(album.activity).length); 
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
