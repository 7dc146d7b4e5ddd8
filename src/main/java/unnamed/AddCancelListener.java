/*
 * Dialog button listener whose constructor and click handler are both empty, so a press runs no
 * code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

public final class AddCancelListener implements android.content.DialogInterface.OnClickListener {

	public AddCancelListener(WeShopReceiverAddressAddView addView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
