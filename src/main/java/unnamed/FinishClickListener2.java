/*
 * Exit button of the load-error dialog: finishes the activity hosting the ActionView, which it
 * reaches through the dialog runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ActionView;

final class FinishClickListener2 implements android.content.DialogInterface.OnClickListener {

    FinishClickListener2(ErrorDialogRunnable2 errordialogrunnable2) {
        errorDialog = errordialogrunnable2;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        ActionView.getHostActivity(errorDialog.loader.actionView).finish();
    }

    private ErrorDialogRunnable2 errorDialog;
}
