/*
 * Runs after a successful camera capture and turns the photo at the stored camera path into a new
 * selected picture. It reads the file, decodes it with downsampling and inserts the bitmap into
 * the system image gallery. It then takes the new image's numeric id and puts it at the front of
 * the album view's selection list. After that it refreshes the counter, the selection strip and
 * the album grid, and dismisses the progress dialog that CameraResultListener showed. Any
 * exception is shown as a toast and also closes that dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client182.view.WeShopAlbumView;

import java.io.File;

final class CapturedImageTask implements Runnable {
    private CameraResultListener resultListener;

    CapturedImageTask(CameraResultListener listener) {
        this.resultListener = listener;
    }

    public final void run() {
        Uri uri = null;
        try {
            // Any failure here leaves uri null, which skips the rest of the work after the toast
            // and the closing of the progress dialog.
            uri = Uri.fromFile(new File(WeShopAlbumView
                    .getCameraPath(this.resultListener.albumView)));
        } catch (Exception e) {
            Toast.makeText(WeShopAlbumView.getActivity(this.resultListener.albumView),
                    e.getMessage(), Toast.LENGTH_LONG).show();
            WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
            e.printStackTrace();
        }
        if (uri != null) {
            try {
                ContentResolver resolver = WeShopAlbumView
                        .getActivity(this.resultListener.albumView).getContentResolver();
                byte[] bytes = WeShopAlbumView.readBytes(
                        this.resultListener.albumView,
                        resolver.openInputStream(Uri.parse(uri
                                .toString())), 3500000);
                // Downsample large captures before decoding
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Arrays over 8388608 bytes request sample size 3 and smaller ones request 2. With
                // a sample size of 2, a 4000x3000 photo decodes at 2000x1500.
                if (bytes.length > 8388608) {
                    options.inSampleSize = 3;
                } else if (bytes.length < 8388608) {
                    options.inSampleSize = 2;
                } else if (bytes.length < 4194304) {
                    options.inSampleSize = 1;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,
                        0, bytes.length, options);
                String imagePath = Uri
                        .parse(
                                MediaStore.Images.Media.insertImage(
                                        WeShopAlbumView.getActivity(
                                                this.resultListener.albumView)
                                                .getContentResolver(),
                                        bitmap, "", "")).getPath();
                Uri fileUri = Uri.parse("file://"
                        + Environment.getExternalStorageDirectory() + imagePath);
                WeShopAlbumView.getActivity(this.resultListener.albumView).sendBroadcast(
                        new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                fileUri));
                // ContentUris.parseId reads the last path segment as a number, so the example
                // above yields the id 42, kept as the string "42".
                String picId = ""
                        + ContentUris.parseId(fileUri);
                bitmap.recycle();
                // Type 1 marks an entry whose path is a gallery id. SelectedPicsAdapter loads this
                // kind through the image loader, and SelectedRemoveClickListener matches it
                // against the grid.
                PicState picItem = new PicState(1, picId);
                // Inserting at index 0 keeps the trailing entry last, which is the one the counter
                // and SelectedPicsAdapter leave out of the count.
                WeShopAlbumView.getSelectedPics(this.resultListener.albumView).add(0,
                        picItem);
                WeShopAlbumView
                        .setSelectedCount(this.resultListener.albumView,
                                WeShopAlbumView.getSelectedPics(this.resultListener.albumView)
                                        .size() - 1);
                WeShopAlbumView.getCountText(this.resultListener.albumView).setText(
                        WeShopAlbumView.getSelectedPics(
                                this.resultListener.albumView).size() - 1
                                + "/9");
                WeShopAlbumView.getSelectedAdapter(this.resultListener.albumView)
                        .notifyDataSetChanged();
                // The current album's pictures are reloaded because the capture was just added to
                // the gallery. The fresh data is passed to markSelected together with the
                // selection list.
                WeShopAlbumView.setAlbumPics(
                        this.resultListener.albumView,
                        WeShopAlbumView.loadAlbumPics(this.resultListener.albumView,
                                WeShopAlbumView.getCurrentAlbum(this.resultListener.albumView)));
                WeShopAlbumView.markSelected(this.resultListener.albumView,
                        WeShopAlbumView.getAlbumPics(this.resultListener.albumView),
                        WeShopAlbumView.getSelectedPics(this.resultListener.albumView));
                WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
            } catch (Exception e) {
                Toast.makeText(WeShopAlbumView.getActivity(this.resultListener.albumView),
                        e.getMessage(), Toast.LENGTH_LONG).show();
                WeShopAlbumView.getProgressDialog(this.resultListener.albumView).dismiss();
            }
        }
    }
}
