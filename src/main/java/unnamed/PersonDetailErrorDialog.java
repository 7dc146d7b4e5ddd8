/*
 * Shows a warning alert with the message of an exception that PersonDetailLoader caught. Its retry
 * button restarts the load, and its cancel button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;
    PersonDetailErrorDialog(PersonDetailLoader loader, Exception e) {
        this.loader = loader;
        this.error = e;
    }
    
    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(
            PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_warning).setTitle(R.string.alert_dialog_title)
            .setMessage(this.error.getMessage())
            .setPositiveButton(R.string.alert_dialog_retry, new PersonDetailRetryListener(this))
            .setNegativeButton(R.string.alert_dialog_cancel, new PersonDetailErrorCancelListener(this))
            .show();
        } catch (Exception error) { 
            // A failure while building or showing the alert is only printed, and no dialog
            // appears.
            error.printStackTrace();
        }
    }
}
