/*
 * Retry-button handler for the commodity error dialog: it shows the view's progress dialog again
 * and reruns the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.CommodityDetailPageView;

final class CommodityErrorRetryListener implements DialogInterface.OnClickListener {
	private CommodityErrorRunnable parent;
	CommodityErrorRetryListener(CommodityErrorRunnable parent){
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 重新加载
		CommodityDetailPageView.getProgressDialog(parent.parent.view).show();
		// Starts the view's load runnable on a fresh thread. That load proceeds because the failed
		// attempt cleared the loading flag before it posted the error.
		new Thread(CommodityDetailPageView.getLoadRunnable(parent.parent.view)).start();
	}
}
