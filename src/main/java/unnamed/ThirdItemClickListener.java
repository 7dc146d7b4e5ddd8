package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that runs the action of the detail's third link; links.get(2) needs at least three
 * links or it throws IndexOutOfBoundsException.
 */
public final class ThirdItemClickListener
        implements android.view.View.OnClickListener {

    public ThirdItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).links.get(2).action, null);
    }

    private WeShopDetailPageView view;
}
