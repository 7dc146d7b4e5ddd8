/*
 * Returns the selection list to the caller as the parcelable extra SelectedPics with result code
 * 50000, then closes the album screen. The whole list is passed, including its trailing uncounted
 * entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.view.WeShopAlbumView;

public final class SubmitPicsClickListener implements View.OnClickListener {
    private WeShopAlbumView albumView;

    public SubmitPicsClickListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("SelectedPics",
                WeShopAlbumView.getSelectedPics(this.albumView));
        WeShopAlbumView.getActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getActivity(this.albumView).finish();
    }
}
