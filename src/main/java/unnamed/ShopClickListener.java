/*
 * Click handler that opens the shop's home page, passing shopId in a new TYPE_SHOP_HOME ActionItem
 * to ActionHelper.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class ShopClickListener
        implements android.view.View.OnClickListener {

    public ShopClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionHelper.TYPE_SHOP_HOME;
        // The parameter is a query fragment; for example, a shopId of 15 gives "&shopId=15".
        actionItem.actionParam = (new StringBuilder("&shopId=")).append(WeShopDetailPageView.getDetail(this.view).shop.shopId).toString();
        ActionHelper.runAction(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }

    private WeShopDetailPageView view;
}
