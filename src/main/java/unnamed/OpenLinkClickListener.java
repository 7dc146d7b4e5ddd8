package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that runs the detail comments' more action in the page's activity, with no network
 * check, unlike the link handlers.
 */
public final class OpenLinkClickListener
        implements android.view.View.OnClickListener {

    public OpenLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).comments.moreAction, null);
    }

    private WeShopDetailPageView view;
}
