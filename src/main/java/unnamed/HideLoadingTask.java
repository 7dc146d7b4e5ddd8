/*
 * Runnable that hides the personal-center view's loading view by setting it to GONE, which also
 * frees its layout space, unlike INVISIBLE.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class HideLoadingTask implements Runnable {
    private WeShopPersonalCenterView view;

    public HideLoadingTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
    }
}
