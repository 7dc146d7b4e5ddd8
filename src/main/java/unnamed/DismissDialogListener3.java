/*
 * Dialog button listener that only dismisses the dialog; the user-info view given to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopUserInfoView;

public final class DismissDialogListener3 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener3(WeShopUserInfoView it) {
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
