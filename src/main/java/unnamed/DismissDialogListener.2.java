package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopOrderDetailPage;

/**
 * Only dismisses the dialog. The page passed to the constructor is not kept.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(final WeShopOrderDetailPage weShopOrderDetailPage) {}

	public final void onClick(final DialogInterface dialog, final int n) {
		dialog.dismiss();
	}
}
