/*
 * Click handler that runs the goods' link action through ActionHelper in the page's activity, but
 * only when DensityUtil reports a network connection; offline, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class CheckedOpenClickListener
        implements android.view.View.OnClickListener {

    public CheckedOpenClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
            ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).goods.linkAction, null);
    }

    private WeShopDetailPageView view;
}
