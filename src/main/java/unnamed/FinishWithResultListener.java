/*
 * Closes the album screen with result code 50000 and an empty intent. SubmitPicsClickListener uses
 * the same code but adds the SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.view.WeShopAlbumView;

public final class FinishWithResultListener implements View.OnClickListener {
    private WeShopAlbumView albumView;

    public FinishWithResultListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        WeShopAlbumView.getActivity(this.albumView).setResult(50000, intent);
        WeShopAlbumView.getActivity(this.albumView).finish();
    }
}
