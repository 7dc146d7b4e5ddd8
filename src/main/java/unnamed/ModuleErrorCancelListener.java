/*
 * Negative button of ModuleErrorDialog: it finishes the activity that hosts the module page,
 * leaving the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.ModulePageView;

final class ModuleErrorCancelListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialog parent;
	ModuleErrorCancelListener(ModuleErrorDialog parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.parent.owner.modulePage).finish();
	}
	
}
