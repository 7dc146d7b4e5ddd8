/*
 * Switches the detail page to its first tab, index 0, through the page's setTab whenever the
 * attached view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public FirstTabClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		pageView.setTab(0);
	}
}
