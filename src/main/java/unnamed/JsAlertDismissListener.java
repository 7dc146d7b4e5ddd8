package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that shows a page's alert.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    /**
     * Keeps nothing of the client; the button only dismisses.
     */
    JsAlertDismissListener(FileChooserChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
