/*
 * Hides the user popup of the message history when its close control is tapped.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

final class HistoryHideClickListener implements View.OnClickListener {
    private HistoryImageClickListener owner;

    HistoryHideClickListener(HistoryImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The popup slides up by one full screen height over 500 ms, reversing the drop-in that
        // HistoryImageClickListener starts.
        TranslateAnimation animation
                = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                owner.adapter.context.screenHeight * -1);
        animation.setDuration(500L);
        WeShopMessageHistroyListView.getPopupView(owner.adapter.view).startAnimation(animation);
        WeShopMessageHistroyListView.getPopupView(owner.adapter.view).setVisibility(View.GONE);
    }
}
