/*
 * Shows a new-version dialog built from the message and URL. With a URL, the buttons read as open
 * and next time. With an empty URL, they switch to check-next-time and close. The positive
 * button's listener reads the URL, notice id and date fields to record the notice and open the
 * link. The negative button goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class UpdateNoticeRunnable implements Runnable {
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;

	public UpdateNoticeRunnable(main activity, String url, String message, String notify, String date) {
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notify;
		this.checkDate = date;
	}

	@Override
	public final void run() {
		String okButton = this.activity.getString(R.string.update_open);
		String cancelButton = this.activity.getString(R.string.update_next_time);
		if (this.url.equals("")) {
			okButton = this.activity.getString(R.string.CheckNextTime);
			cancelButton = this.activity.getString(R.string.CheckClose);
		}
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.newversion).setMessage(this.message)
				.setPositiveButton(okButton, new UpdateNoticeClickListener(this))
				.setNegativeButton(cancelButton, new UpdateNoticeCancelListener(this))
				.show();
	}
}
