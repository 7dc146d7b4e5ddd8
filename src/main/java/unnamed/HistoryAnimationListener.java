/*
 * Turns the message-history popup icon while the popup's slide animation runs: to 180 degrees when
 * it starts and to 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

final class HistoryAnimationListener implements Animation.AnimationListener {
    private HistoryImageClickListener owner;

    HistoryAnimationListener(HistoryImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // View.setRotation exists only from Honeycomb on, so older devices skip the icon turn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopMessageHistroyListView.getPopupIcon(owner.adapter.view).setRotation(180.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopMessageHistroyListView.getPopupIcon(owner.adapter.view).setRotation(360.0f);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
