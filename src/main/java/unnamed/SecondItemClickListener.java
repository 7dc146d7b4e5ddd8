package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that runs the action of the detail's second link; links.get(1) needs at least two
 * links or it throws IndexOutOfBoundsException.
 */
public final class SecondItemClickListener
        implements android.view.View.OnClickListener {

    public SecondItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).links.get(1).action, null);
    }

    private WeShopDetailPageView view;
}
