/*
 * Runs the contact action held by the page's loaded detail through ActionHelper; the detail must
 * be loaded before a tap, since its contactAction field is read directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class ContactClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ContactClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
        ActionHelper.runAction(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetail(pageView).contactAction, null);
	}
}
