/*
 * Touch listener for the image viewer controls: it toggles them through the controller and gives
 * the touched view focus on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.ImageViewerActivity;

public final class ViewerControlsTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerControlsTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // toggleControls runs for every event delivered, whether down, move or up.
        activity.controller.toggleControls();
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

}
