/*
 * Click listener in the image dialog: it opens ImageViewerActivity with the dialog's source id as
 * the "SourceID" extra and then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.ImageViewDialogActivity;
import cn.zhui.client182.ImageViewerActivity;

public final class OpenImageListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        // finish() runs after startActivity, so the dialog does not remain on the back stack.
        activity.finish();
    }

}
