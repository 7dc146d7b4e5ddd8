/*
 * Runs on the option list activity's handler after a refused or failed logout; it shows a short
 * failure toast and dismisses the progress dialog that LogoutDialogListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

final class LogoutFailRunnable implements Runnable {
    private LogoutRequestTask task;

    LogoutFailRunnable(LogoutRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.owner.parent.activity, task.listener.owner.parent.activity.getString(R.string.info_logout_fail), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(task.listener.owner.parent.activity).dismiss();
    }
}
