/*
 * Dialog button handler that closes the dialog it belongs to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopLogisticView;

/**
 * 对话框监听器：关闭对话框
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	public DismissDialogClickListener(WeShopLogisticView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
