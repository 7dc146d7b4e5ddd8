/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog; the
 * activity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.ShareActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
	public NoOpDialogListener(ShareActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		
	}
}
