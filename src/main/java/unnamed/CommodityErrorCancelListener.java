/*
 * Close-button handler for the commodity load error dialog: it finishes the activity that hosts
 * the detail view, which it reaches through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.CommodityDetailPageView;

final class CommodityErrorCancelListener implements DialogInterface.OnClickListener {
	private CommodityErrorRunnable parent;
	CommodityErrorCancelListener(CommodityErrorRunnable parent){
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(parent.parent.view).finish();
	}
}
