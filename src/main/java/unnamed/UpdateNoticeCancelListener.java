package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.main;

/**
 * Puts the notice off: only the date of this check is saved, so the notice stays unhandled but is
 * not shown again on the same check date.
 */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable owner;

	UpdateNoticeCancelListener(UpdateNoticeRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Saving only the date, not the notice, is what lets it come back on a later check date.
		main.getPrefs(owner.activity).putString("NotifyLastCheckDate", owner.checkDate);
	}
}
