/*
 * Runs on the UI thread once an update check finds a newer version. It dismisses the options
 * screen's progress dialog and shows an alert whose positive button is handled by this same
 * object, which opens the download address.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

/**
 * Tells of the newer version; "Update now" opens its download address.
 */
final class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener {
    private final OptionListActivity activity;
    private final String message;
    private final String downloadUrl;

    UpdateDialogRunnable(UpdateChecker checker, String message, String downloadUrl) {
        this.activity = checker.owner.adapter.activity;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void run() {
        // The progress dialog is dismissed first so that it does not stay up behind the alert.
        OptionListActivity.getProgressDialog(activity).dismiss();
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.newversion).setMessage(message)
                .setPositiveButton(R.string.update_open, this).setNegativeButton(R.string.update_next_time, null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button has this listener; the negative button passes null, so it just
        // closes the dialog.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
