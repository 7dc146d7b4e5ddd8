package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that opens the personal page of the shop's other user, passing otherUserId in a
 * new TYPE_PERSON ActionItem to ActionHelper.
 */
public final class OtherHomepageClickListener
        implements android.view.View.OnClickListener {

    public OtherHomepageClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionHelper.TYPE_PERSON;
        // The parameter is a query fragment; for example, an otherUserId of 7 gives "&hpUid=7".
        actionItem.actionParam = (new StringBuilder("&hpUid=")).append(WeShopDetailPageView.getDetail(this.view).shop.otherUserId).toString();
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }

    private WeShopDetailPageView view;
}
