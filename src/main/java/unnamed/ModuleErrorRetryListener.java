/*
 * Retry button of ModuleErrorDialog: it shows the module page's progress dialog and runs the
 * page's load task again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialog parent;
	ModuleErrorRetryListener(ModuleErrorDialog parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.parent.owner.modulePage).show();
		// A new Thread is made for each retry because a Thread can be started only once.
		new Thread(ModulePageView.getLoadTask(this.parent.owner.modulePage)).start();
	}
}
