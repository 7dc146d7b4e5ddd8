/*
 * Confirm-logout button handler: it shows the option list's progress dialog, then sends the logout
 * request on a new thread so the UI thread does not wait on the network.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    final OptionListHolder owner;

    LogoutDialogListener(OptionListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        OptionListActivity.getProgressDialog(owner.parent.activity).show();
        new Thread(new LogoutRequestTask(this)).start();
    }
}
