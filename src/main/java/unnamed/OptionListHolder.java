/*
 * Handles a tap on the logout row by asking first; only the yes button logs out, through
 * LogoutDialogListener, and no just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client182.R;

/**
 * The logout row: asks first, and logs out on yes (LogoutDialogListener).
 */
final class OptionListHolder implements View.OnClickListener {
    /**
     * Gives the dialog its activity; LogoutDialogListener is handed this holder.
     */
    final OptionListAdapter parent;

    OptionListHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View arg0) {
        new AlertDialog.Builder(parent.activity)
                .setIcon(R.drawable.icon_28)
                .setTitle(R.string.hint)
                .setMessage(R.string.info_logout_now)
                .setPositiveButton(R.string.yes, new LogoutDialogListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
