package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client182.view.WeShopAlbumView;

public final class CameraResultListener implements ActivityResultListener {
    final WeShopAlbumView albumView;

    public CameraResultListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        // 50001 is the request code CameraClickListener uses to launch the camera. Cancelled or
        // failed captures are ignored.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 50001)) {
            // The dialog is shown before the task is posted, so it is visible while the image is
            // processed.
            WeShopAlbumView.getProgressDialog(this.albumView).show();
            WeShopAlbumView.getUiHandler(this.albumView).post(new CapturedImageTask(this));
        }
    }
}
