/*
 * Runs on the UI thread when the update check's answer holds no newer version: it closes the
 * progress dialog and toasts the message from the answer's header.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.OptionListActivity;

/**
 * Shows the server's answer where it has no newer version.
 */
final class UpdateFailedRunnable implements Runnable {
    private final OptionListActivity activity;
    private final HttpResult result;

    UpdateFailedRunnable(UpdateChecker checker, HttpResult result) {
        this.activity = checker.owner.adapter.activity;
        this.result = result;
    }

    @Override
    public final void run() {
        OptionListActivity.getProgressDialog(activity).dismiss();
        Toast.makeText(activity, result.header.message, Toast.LENGTH_SHORT).show();
    }
}
