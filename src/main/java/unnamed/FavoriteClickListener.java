/*
 * For logged-in users, toggles the item's favorite state by showing the progress dialog and
 * running FavoriteTask on a new thread, which dismisses the dialog again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * FavoriteTask reaches the page through this field.
     */
    final WeShopDetailPageView pageView;

    public FavoriteClickListener(WeShopDetailPageView pageView) {
    	this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(pageView))) {
            WeShopDetailPageView.getProgressDialog(pageView).show();
            new Thread(new FavoriteTask(this)).start();
        }
    }
}
