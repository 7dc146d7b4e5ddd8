/*
 * Handles the positive button of the update notice. It saves the notice id and check date in
 * preferences, then opens the notice URL with ACTION_VIEW.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client182.main;

final class UpdateNoticeClickListener implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable owner;

	UpdateNoticeClickListener(UpdateNoticeRunnable updateNoticeRunnable) {
		owner = updateNoticeRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 存储更新ID
		main.getPrefs(owner.activity).putString(
				"NotifyLastID", owner.notifyId);
		main.getPrefs(owner.activity).putString(
				"NotifyLastCheckDate", owner.checkDate);

		// With an empty URL, only the notice id and date are recorded.
		if (!owner.url.equals("")) {
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(owner.url));
			owner.activity.startActivity(intent);
		}
	}
}
