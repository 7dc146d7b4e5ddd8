/*
 * Retry button of the load-error dialog: shows the ActionView's loading dialog again and runs its
 * loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ActionView;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {

    RetryClickListener(ErrorDialogRunnable2 errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        ActionView.getLoadingDialog(errorDialog.loader.actionView).show();
        (new Thread(ActionView.getLoader(errorDialog.loader.actionView))).start();
    }

    private ErrorDialogRunnable2 errorDialog;
}
