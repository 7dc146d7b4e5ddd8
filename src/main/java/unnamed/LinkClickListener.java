/*
 * Click handler that runs the shop's link action through ActionHelper in the page's activity, only
 * when DensityUtil reports a network connection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class LinkClickListener
        implements android.view.View.OnClickListener {

    public LinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
            ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.linkAction, null);
    }

    private WeShopDetailPageView view;
}
