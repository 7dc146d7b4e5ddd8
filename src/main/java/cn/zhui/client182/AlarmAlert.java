package cn.zhui.client182;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmFinishListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * Tells of news that the push service found ("AlarmInfo"), with a button that opens the app on it
 * and one that closes.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The starter must put an "AlarmInfo" extra, because info is used below without a null
		// check.
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		// Not cancelable, so back does not close the dialog and it leaves only by one of its two
		// buttons.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(info.newContent)
				.setPositiveButton(R.string.OK, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.close, new AlarmFinishListener(this))
				.setCancelable(false).show();
	}
}
