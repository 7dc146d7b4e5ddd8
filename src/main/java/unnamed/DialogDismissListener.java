/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the order-submit view
 * given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(WeShopOrderSubmitView view) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
