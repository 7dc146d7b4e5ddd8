/*
 * Dialog button handler that opens the main activity with the alarm's details in the intent
 * extras, then closes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client182.AlarmAlert;
import cn.zhui.client182.main;

final public class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private AlarmInfo info;

	public AlarmOpenListener(AlarmAlert alert, AlarmInfo info) {
		this.alert = alert;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Each AlarmInfo field goes under its own key, and the receiving activity has to read back
		// the same key names, case included.
		Bundle bundle = new Bundle();
    	bundle.putInt("SCID", info.scId);
    	bundle.putInt("SoftID", info.softId);
    	bundle.putLong("NewLastID", info.newLastId);
    	bundle.putString("NewContent", info.newContent);
    	bundle.putInt("ZhuiType", info.zhuiType);
    	bundle.putInt("ZhuiID", info.zhuiId);
    	intent.putExtras(bundle);

		alert.startActivity(intent);
		// Finishing right after startActivity removes the alert, so pressing back from main does
		// not return to it.
		alert.finish();
	};
}
