/*
 * Shows an error dialog for a failed commodity page load, with the exception's message as its text
 * and retry and close buttons. Both button listeners reach the detail view through the parent load
 * runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CommodityDetailPageView;

final class CommodityErrorRunnable implements Runnable {
	private Exception ex;
	final CommodityLoadRunnable parent;
	CommodityErrorRunnable(CommodityLoadRunnable parent, Exception ex){
		this.parent = parent;    
		this.ex = ex;
	}
	@Override
	public void run() {
		try {
			new AlertDialog.Builder(
					CommodityDetailPageView.getActivity(parent.view))
					.setIcon(R.drawable.short_icon)
					.setTitle(R.string.dialog_title_error)
					.setMessage(ex.getMessage())
					.setPositiveButton(
							R.string.dialog_button_retry,
							new CommodityErrorRetryListener(this))
					.setNegativeButton(
							R.string.dialog_button_close,
							new CommodityErrorCancelListener(this))
					.show();

		} catch (final Exception ex) {
			// Failures while building or showing the dialog are printed and not rethrown.
			ex.printStackTrace();
		}
	}

}
