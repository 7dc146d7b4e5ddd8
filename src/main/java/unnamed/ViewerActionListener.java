/*
 * Click listener in the image viewer that asks the activity's controller to show its actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.ImageViewerActivity;

public final class ViewerActionListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerActionListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.controller.showActions();
    }

}
