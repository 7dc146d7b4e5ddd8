/*
 * Dialog button handler that closes the alarm alert activity, whichever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.AlarmAlert;

final public class AlarmFinishListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	
	public AlarmFinishListener(AlarmAlert alert) {
		this.alert = alert;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		alert.finish();		
	};
}
