/*
 * Touch handler that lets the user drag a view vertically together with a side view, and treats a
 * tap without a drag as a back action. The last Y, touching and dragged flags all live on the
 * HTML-mode activity. A down event records the raw Y and resets the flags. Move events shift both
 * views by the Y change once it exceeds 5 pixels, clamped between 0 and the activity's max bottom.
 * An up event with no drag goes back in the web view or, when there is no history, asks whether to
 * quit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.HtmlModeActivity;

final class HtmlModeTouchListener implements View.OnTouchListener {
    final HtmlModeWrapper owner;

    HtmlModeTouchListener(HtmlModeWrapper wrapper) {
        this.owner = wrapper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returns true only when the up event triggered webView.goBack(); every other event is
        // reported as unhandled, so the view still processes it.
        boolean handled = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int) event.getRawY());
            HtmlModeActivity.setTouching(this.owner.host.activity, true);
            HtmlModeActivity.setDragged(this.owner.host.activity, false);
            break;
        case MotionEvent.ACTION_UP:
            // A tap counts as a back action only if no move passed the threshold since the last
            // down event.
            if (!HtmlModeActivity.isDragged(this.owner.host.activity)) {
                if (this.owner.host.activity.webView.canGoBack()) {
                    handled = true;
                    this.owner.host.activity.webView.goBack();
                } else {
                    // Nothing left to go back to: ask whether to quit
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.activity)
                    .setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title_notice)
                    .setMessage(R.string.exit_confirm);
                    DialogInterface.OnClickListener confirmListener = new ExitConfirmListener(this);
                    builder.setPositiveButton(R.string.confirm, confirmListener);
                    DialogInterface.OnClickListener cancelListener = new ExitCancelListener(this);
                    builder
                    .setNegativeButton(R.string.cancel, cancelListener).show();
                }
            } else {
                // After a drag, the up event only clears the touching flag.
                HtmlModeActivity.setTouching(this.owner.host.activity, false);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // deltaY is the finger travel since the last recorded Y; for example, a last Y of 200
            // and a raw Y of 212 give 12, moving both edges down by 12.
            int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
            int left = view.getLeft();
            int sideLeft = HtmlModeActivity.getSideView(this.owner.host.activity).getLeft();
            int top = view.getTop() + deltaY;
            int right = view.getRight();
            int sideRight = HtmlModeActivity.getSideView(this.owner.host.activity).getRight();
            int bottom = view.getBottom() + deltaY;
            // Moves of 5 pixels or less are ignored and the last Y is not updated, so small steps
            // add up until they pass the threshold.
            if (HtmlModeActivity.isTouching(this.owner.host.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }
                // This clamp runs after the top clamp, so if the view is taller than the room, the
                // bottom limit wins.
                if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity)) {
                    bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                HtmlModeActivity.getSideView(this.owner.host.activity).layout(sideLeft, top, sideRight, bottom);
                HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int) event.getRawY());
                HtmlModeActivity.setDragged(this.owner.host.activity, true);
            }
            break;
        }

        return handled;
    }
}
