package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that opens the shop owner's personal page, passing the owner's userId to
 * ActionHelper in a new TYPE_PERSON ActionItem.
 */
public final class HomepageClickListener
        implements android.view.View.OnClickListener {

    public HomepageClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionHelper.TYPE_PERSON;
        // The parameter is a query fragment; for example, a userId of 42 gives "&hpUid=42".
        actionItem.actionParam = (new StringBuilder("&hpUid=")).append(WeShopDetailPageView.getDetail(this.view).shop.userId).toString();
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }

    private WeShopDetailPageView view;
}
