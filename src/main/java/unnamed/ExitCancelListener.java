package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the app open: closes the question whether to quit.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(HtmlModeTouchListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
