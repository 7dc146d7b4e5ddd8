/*
 * Shows a warning alert with the message of an exception from a module page load, reached through
 * its ModulePageLoader owner. The retry button restarts the load through ModuleErrorRetryListener,
 * and the leave button finishes the activity through ModuleErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.R;
import cn.zhui.client182.view.ModulePageView;

final class ModuleErrorDialog implements Runnable {
	final ModulePageLoader owner;
	private Exception error;
	ModuleErrorDialog(ModulePageLoader owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(
			ModulePageView.getActivity(this.owner.modulePage)).setIcon(R.drawable.dialog_warning).setTitle(R.string.alert_dialog_title)
			.setMessage(this.error.getMessage())
			.setPositiveButton(R.string.alert_dialog_retry, new ModuleErrorRetryListener(this))
			.setNegativeButton(R.string.leave, new ModuleErrorCancelListener(this))
			.show();
	}
}
