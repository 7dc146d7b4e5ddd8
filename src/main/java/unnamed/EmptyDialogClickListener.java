/*
 * Dialog button listener that does nothing, so the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is ignored.
     */
    public EmptyDialogClickListener(BaseActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
