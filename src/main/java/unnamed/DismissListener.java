/*
 * Dialog button handler that only dismisses the dialog; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.BaseActivity;

final public class DismissListener implements DialogInterface.OnClickListener {
	public DismissListener(BaseActivity activity) {		
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
    }
}
