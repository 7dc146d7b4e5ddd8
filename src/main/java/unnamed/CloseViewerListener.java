/*
 * Click listener that closes the image viewer it was built with by finishing that activity
 * whenever the attached view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.ImageViewerActivity;

public final class CloseViewerListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseViewerListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
