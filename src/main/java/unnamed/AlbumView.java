/*
 * Builds the album screen by inflating its layout, reading the picture paths from the launching
 * intent's "piclist" extra, and storing the gallery, index label and adapter on the activity
 * through its static setters. The label starts at "1/n", and after that the selection listener
 * keeps it current.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.AlbumActivity;
import unnamed.R;

/**
 * --子控件--
 * 相册查看
 */
final public class AlbumView extends RelativeLayout {
	final AlbumActivity activity;

	public AlbumView(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;

		LayoutInflater.from(context).inflate(R.layout.component_album, this);

		// The paths are stored first because the label, the adapter and the selection listener all
		// read them back from the activity.
		AlbumActivity.setPaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.album));
		AlbumActivity.setIndexView(activity, (TextView)findViewById(R.id.index));
		AlbumActivity.getIndexView(activity).setText("1/" + AlbumActivity.getPaths(activity).length);

	    AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPaths(activity)));
		// A spacing of -1 makes neighboring gallery images overlap by one pixel, leaving no gap
		// between them.
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener((new AlbumSelectListener(this, activity)));
        activity.refresh(null, null);
	}
}
