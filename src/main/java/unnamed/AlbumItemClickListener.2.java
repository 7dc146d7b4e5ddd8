package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.AlbumActivity;
import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Opens the album with all item pictures, whichever image was tapped.
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView pageView;
	
	public AlbumItemClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onItemClick(AdapterView view, View v, int position, long l) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The picture list is passed as a String array under "piclist".
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(pageView).item.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
