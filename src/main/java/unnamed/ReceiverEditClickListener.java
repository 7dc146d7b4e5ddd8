/*
 * Launched with request 60234 from the adapter's activity. It passes the receiver at this row's
 * position with action TYPE_RECEIVER_EDIT and no IsModify extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;

import java.io.Serializable;

/**
 * Opens the edit screen for the tapped receiver.
 */
final class ReceiverEditClickListener implements
		android.view.View.OnClickListener {

	private ReceiverListAdapter adapter;

	private int position;

	ReceiverEditClickListener(ReceiverListAdapter receiverListAdapter, int position) {
		this.adapter = receiverListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View clickedView) {
		this.adapter.view.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		// The cast requires the list element to be Serializable, otherwise it throws
		// ClassCastException; the position must also still be inside the list.
		intent.putExtra("ReceiverInfo", (Serializable) this.adapter.view.getReceiverList(this.adapter.view).receivers
				.get(this.position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_RECEIVER_EDIT;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
	}
}
