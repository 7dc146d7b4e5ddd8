/*
 * Positive-button handler of the exit dialog: marks the HTML-mode activity's result as OK, asks
 * the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client182.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener touchHandler;

    ExitConfirmListener(HtmlModeTouchListener listener) {
        this.touchHandler = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.touchHandler.owner.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApplication();
        // System.exit(0) stops the whole process, so nothing after it runs.
        System.exit(0);
    }
}
