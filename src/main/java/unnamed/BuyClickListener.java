/*
 * Handles the buy button on the detail page. While the spec panel is hidden, a tap only opens it,
 * turns its arrow and scrolls the page to it; otherwise a logged-in user's tap starts order
 * submission with the item, SKU and count as a query string.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public BuyClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopDetailPageView.isSpecPanelHidden(pageView)) {
            WeShopDetailPageView.getSpecPanel(pageView).setVisibility(View.VISIBLE);
            // View.setRotation exists from API level 11 on, so older devices open the panel
            // without turning the arrow.
            if (Build.VERSION.SDK_INT >= 11) {
            	WeShopDetailPageView.getSpecArrow(pageView).setRotation(180);
            }
            // The panel's absolute height is handed to DetailScrollTask together with 15.
            new DetailScrollTask(pageView).execute(Math
                                    .abs(WeShopDetailPageView.getSpecPanel(pageView).getHeight()), 15);
        } else if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(pageView))) {
        	StringBuilder args = new StringBuilder();
        	// Example: item 12, SKU 34 and count 2 give "?ItemID=12&SkuID=34&BuyCount=2"; a SKU id
        	// of -1, set when no second spec is chosen, is sent unchanged.
        	args.append("?ItemID=").append(WeShopDetailPageView.getItemId(pageView)).append("&SkuID=").append(WeShopDetailPageView.getSkuId(pageView)).append("&BuyCount=").append(WeShopDetailPageView.getCountPicker(pageView).getCount());
        	ActionItem actionItem = new ActionItem();
            // The order submit receives the query string as its params.
            actionItem.actionType = ActionHelper.TYPE_ORDER_SUBMIT;
            actionItem.actionParam = args.toString();
            ActionHelper.runAction(WeShopDetailPageView.getActivity(pageView), actionItem, null);
        }
	}
}
