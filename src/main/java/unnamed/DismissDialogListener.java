/*
 * Closes the dialog on any button press; both constructors ignore their page argument, so the same
 * listener serves the detail page and the order detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopOrderDetailPage;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopDetailPageView pageView) {
		
	}

	public DismissDialogListener(final WeShopOrderDetailPage weShopOrderDetailPage) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
