/*
 * Handles the add-to-cart button. While the spec panel is hidden, a tap opens it and scrolls to it
 * as BuyClickListener does; otherwise it shows the progress dialog and starts AddToCartTask on a
 * new thread, with no login check.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    /**
     * AddToCartTask and the runnables it posts reach the page through this field.
     */
    final WeShopDetailPageView pageView;

    public ExpandClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopDetailPageView.isSpecPanelHidden(pageView)) {
            WeShopDetailPageView.getSpecPanel(pageView).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getSpecArrow(pageView).setRotation(180);
            }
            new DetailScrollTask(pageView).execute(
                    Math.abs(WeShopDetailPageView.getSpecPanel(pageView).getHeight()), 15);
            return;
        }
        // Shown before the thread starts; AddToCartTask dismisses it on both its normal and its
        // exception paths.
        WeShopDetailPageView.getProgressDialog(pageView).show();
        new Thread(new AddToCartTask(this)).start();
    }
}
