/*
 * Dialog button handler that only dismisses its dialog; it does not keep the latest-messages view
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopMessageLastListView;

public final class LastListDismissDialogListener implements DialogInterface.OnClickListener {
    public LastListDismissDialogListener(WeShopMessageLastListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
