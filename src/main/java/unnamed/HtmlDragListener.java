/*
 * Touch listener that lets the user drag a view vertically and moves the HtmlModeActivity's bottom
 * bar to the same height. A release without a drag counts as a tap that shows the controls view
 * and hides the bar and footer. Drag state is kept on the activity: the last raw Y, a touching
 * flag and a dragged flag, all set on each down event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.HtmlModeActivity;

final class HtmlDragListener implements View.OnTouchListener {
    private HtmlModeWrapper owner;

    HtmlDragListener(HtmlModeWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int offset;
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setLastTouchY(owner.host.activity, (int) motionEvent.getRawY());
            HtmlModeActivity.setDragged(owner.host.activity, false);
            HtmlModeActivity.setTouching(owner.host.activity, true);
            break;
        case MotionEvent.ACTION_MOVE:
            // offset is the finger's travel since the last applied move. Raw screen Y is used
            // because it does not shift when the view itself is moved.
            offset = (int) motionEvent.getRawY() - HtmlModeActivity.getLastTouchY(owner.host.activity);
            int barLeft = HtmlModeActivity.getBottomBar(owner.host.activity).getLeft();
            int left = view.getLeft();
            int top = view.getTop() + offset;
            int barRight = HtmlModeActivity.getBottomBar(owner.host.activity).getRight();
            int right = view.getRight();
            int bottom = offset + view.getBottom();
            // Moves of 5 px or less are ignored and do not update the last Y, so small moves add
            // up; e.g. moves of 3 px each give offsets 3 and then 6, and the view jumps 6 px on
            // the second move.
            if (HtmlModeActivity.isTouching(owner.host.activity) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5))) {
                int newTop = top;
                int newBottom = bottom;
                // keep the dragged view between the top of the screen and the screen bottom
                if (top < 0) {
                    newTop = 0;
                    newBottom = 0 + view.getHeight();
                }
                // Example: with a max bottom of 800, a height of 100 and a move that gives a
                // bottom of 830, the view is placed at 700 to 800. The bottom check runs after the
                // top check, so it wins when both apply.
                if (newBottom > HtmlModeActivity.getMaxBottom(owner.host.activity)) {
                    newBottom = HtmlModeActivity.getMaxBottom(owner.host.activity);
                    newTop = newBottom - view.getHeight();
                }
                view.layout(left, newTop, right, newBottom);
                // The bar takes the view's new top and bottom but keeps its own left and right
                // edges.
                HtmlModeActivity.getBottomBar(owner.host.activity).layout(barLeft, newTop, barRight, newBottom);
                HtmlModeActivity.setLastTouchY(owner.host.activity, (int) motionEvent.getRawY());
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isDragged(owner.host.activity) && HtmlModeActivity.getControlsView(owner.host.activity).getVisibility() != android.view.View.VISIBLE) {
                HtmlModeActivity.getControlsView(owner.host.activity).setVisibility(android.view.View.VISIBLE);
                HtmlModeActivity.getBottomBar(owner.host.activity).setVisibility(android.view.View.GONE);
                HtmlModeActivity.getFooterView(owner.host.activity).setVisibility(android.view.View.GONE);
            }
            HtmlModeActivity.setTouching(owner.host.activity, false);
            break;
        }
        return false;
    }

}
