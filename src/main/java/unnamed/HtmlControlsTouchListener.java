/*
 * Touch listener for the HTML-mode content. When the auto-hide setting is on, any touch collapses
 * a visible controls view and shows the bottom bar and footer instead. Down and up events also
 * give the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.HtmlModeActivity;

final class HtmlControlsTouchListener implements View.OnTouchListener {
    private HtmlModeWrapper owner;

    HtmlControlsTouchListener(HtmlModeWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (owner.host.activity.settings.autoHide) {
            if (HtmlModeActivity.getControlsView(owner.host.activity).getVisibility() == android.view.View.VISIBLE) {
                HtmlModeActivity.getControlsView(owner.host.activity).setVisibility(android.view.View.GONE);
                HtmlModeActivity.getBottomBar(owner.host.activity).setVisibility(android.view.View.VISIBLE);
                HtmlModeActivity.getFooterView(owner.host.activity).setVisibility(android.view.View.VISIBLE);
            }
        }
        // Focus is requested on both down and up, so a tapped view can receive key input
        // afterwards.
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // scrolling, still runs.
        return false;
    }

}
