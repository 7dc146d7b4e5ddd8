/*
 * Dialog button handler that only dismisses the dialog it belongs to; it does not keep the history
 * view passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public final class HistoryDismissDialogListener implements DialogInterface.OnClickListener {
    public HistoryDismissDialogListener(WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
