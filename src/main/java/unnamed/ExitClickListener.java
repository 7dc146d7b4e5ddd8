/*
 * Exit button of the load error dialog: finishes the activity hosting the list view that the
 * failed load task belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.CListView;

final class ExitClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialogTask;

	ExitClickListener(ErrorDialogTask errorDialogTask) {
		this.dialogTask = errorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		CListView.getActivity(this.dialogTask.loadTask.listView).finish();
	}
}
