/*
 * Click handler that runs the action of the detail's first link in the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class FirstItemClickListener2
        implements android.view.View.OnClickListener {

    public FirstItemClickListener2(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // links.get(0) throws IndexOutOfBoundsException on an empty list, so the detail must hold
        // at least one link when this is clicked.
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).links.get(0).action, null);
    }

    private WeShopDetailPageView view;
}
