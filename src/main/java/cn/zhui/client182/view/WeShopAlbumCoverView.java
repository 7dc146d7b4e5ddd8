package cn.zhui.client182.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import unnamed.AlbumHolder;
import unnamed.AlbumInfo;
import unnamed.PicState;

/**
 * The picker's album list: the phone's albums with their covers; a tap opens the album's grid
 * with the picks made so far.
 */
public class WeShopAlbumCoverView extends FrameLayout {
	private ArrayList<PicState> selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
	}

	/** Lists the albums; the picks go on to the album that is opened. */
	public void bind(BaseActivity activity, ArrayList<PicState> selectedPics) {
		// The same list is kept, not a copy, so the opened album sees and changes the same picks.
		this.selectedPics = selectedPics;
		ListView list = new ListView(activity);
		// The adapter gets this view, so the picks can reach it through getSelectedPics.
		list.setAdapter(new AlbumHolder(activity, AlbumInfo.loadAlbums(activity), this));
		addView(list);
	}

	public static ArrayList<PicState> getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}
}
