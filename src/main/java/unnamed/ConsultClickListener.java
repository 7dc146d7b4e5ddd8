/*
 * Builds a shop cart action and runs it through ShopCartTask for the detail page's activity,
 * passing 0 and three nulls as the remaining arguments. Any exception is only printed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Opens the shop cart through a shop cart task on tap.
 */
public final class ConsultClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ConsultClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
        try {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = ActionHelper.TYPE_SHOP_CART;
            // The page receives whatever execute() returns as its pending task.
            WeShopDetailPageView.setPendingTask(pageView,
                    new ShopCartTask(WeShopDetailPageView.getActivity(pageView), actionItem, 0, null, null, null).execute());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
