/*
 * Touch listener for the image viewer that calls the controller's toggleControls for each touch
 * event it receives and returns false, leaving the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.controller.toggleControls();
        return false;
    }

}
