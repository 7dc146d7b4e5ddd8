/*
 * Launched with request 60234, so a successful add, which ReceiverSaveTask ends with result 10003,
 * makes MgtActivityResultListener refresh the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;

/**
 * Opens the add-address screen as a new entry.
 */
final class MgtAddClickListener implements android.view.View.OnClickListener {
	
	private MgtInitRunnable setupTask;

	MgtAddClickListener(MgtInitRunnable mgtInitRunnable) {
		this.setupTask = mgtInitRunnable;
	}

	@Override
	public final void onClick(View clickedView) {
		this.setupTask.view.getProgressDialog(this.setupTask.view).show();
		Intent intent = new Intent(this.setupTask.view.getActivity(this.setupTask.view), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_RECEIVER_ADD;
		// IsModify and IsFirst are both false and no ReceiverInfo is passed, unlike the edit and
		// modify paths.
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);
		this.setupTask.view.getActivity(this.setupTask.view).startActivityForResult(intent, 60234);
		this.setupTask.view.getProgressDialog(this.setupTask.view).dismiss();
	}
}
