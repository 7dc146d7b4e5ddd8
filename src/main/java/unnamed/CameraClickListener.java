/*
 * Handles a tap on the camera cell of the picture grid. Unless the selection is full, it prepares
 * a fixed output file on external storage and starts the system camera with that file as its
 * target. The path is stored on the album view so that CapturedImageTask can read the photo back
 * after CameraResultListener sees request code 50001 come back. If storage is not mounted, a
 * dialog is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client182.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements View.OnClickListener {
    private PicGridAdapter adapter;

    CameraClickListener(PicGridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    public final void onClick(View v) {
        // The selection list holds one more entry than the visible picks, since the counter shows
        // size minus one out of 9. So 10 entries means nine photos are already chosen, and the
        // limit banner animates instead.
        if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10) {
            WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(
                    WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
        } else {
            String state = Environment.getExternalStorageState();
            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as
            // "removed", goes to the dialog below, which appends the raw state text to the
            // message.
            if (state.equals("mounted")) {
                // The path has the form <external
                // storage>/Android/data/<package>/files/camera.jpg, so each capture reuses the
                // same file.
                WeShopAlbumView
                        .setCameraPath(
                                this.adapter.albumView,
                                Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath()
                                        + File.separatorChar
                                        + "Android/data/"
                                        + WeShopAlbumView
                                        .getActivity(this.adapter.albumView)
                                        .getPackageName()
                                        + "/files/" + "camera.jpg");
                File file = new File(WeShopAlbumView
                        .getCameraPath(this.adapter.albumView));
                try {
                    // The file and its parent folders are created ahead of time. An IOException is
                    // only logged, and the camera is still started with the same path.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    ApiClient.logError("ZhuiDebug",
                            "Could not create file.", e);
                }
                ApiClient.debug("ZhuiDebug", WeShopAlbumView
                        .getCameraPath(this.adapter.albumView));
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(
                        "android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                WeShopAlbumView.getActivity(this.adapter
                        .albumView).startActivityForResult(intent,
                        50001);
            } else {
                new AlertDialog.Builder(WeShopAlbumView
                        .getActivity(this.adapter.albumView))
                        .setMessage(
                                WeShopAlbumView.getActivity(this.adapter.albumView)
                                        .getString(
                                                R.string.camera_unavailable)
                                        + state).setCancelable(true).create()
                        .show();
            }
        }
    }
}
