/*
 * Posted after a load throws. It shows an alert with the exception message, a retry button that
 * reloads and an exit button that finishes the host activity, then marks the load finished. Any
 * failure while building the dialog is swallowed, and the load is then not marked finished.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.ActionView;

final class ErrorDialogRunnable2 implements Runnable {

    ErrorDialogRunnable2(ActionLoader actionloader, Exception exception) {
        loader = actionloader;
        error = exception;
    }

    public final void run() {
        try {
            (new AlertDialog.Builder(ActionView.getHostActivity(loader.actionView))).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title_notice).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.exit, new FinishClickListener2(this)).show();
            ActionView.setLoadFinished(loader.actionView, Boolean.valueOf(true));
            return;
        }
        catch(Exception exception) {
            return;
        }
    }

    final ActionLoader loader;
    private Exception error;
}
