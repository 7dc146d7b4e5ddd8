/*
 * Click handler that runs the second action of the loaded order detail after clearing that
 * action's confirmFirst flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class ConfirmReceiptClickListener implements View.OnClickListener
{
	private WeShopOrderDetailPage page;

	public ConfirmReceiptClickListener(final WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void onClick(final View view) {
		// Index 1 is read without a size check, so the detail must hold at least two actions; the
		// cleared flag stays set on that shared action object.
		WeShopOrderDetailPage.getDetail(this.page).actions.get(1).confirmFirst = false;
		ActionHelper.runAction(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
	}
}
