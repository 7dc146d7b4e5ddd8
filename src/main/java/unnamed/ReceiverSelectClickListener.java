/*
 * Returns the tapped receiver to whatever started the management screen. The receiver at this
 * row's position goes back under ReceiverInfo with result 10002, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

final class ReceiverSelectClickListener implements
		android.view.View.OnClickListener {

	private ReceiverListAdapter adapter;

	private int position;

	ReceiverSelectClickListener(ReceiverListAdapter receiverListAdapter, int position) {
		this.adapter = receiverListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View clickedView) {
		this.adapter.view.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent();
		// The cast requires the list element to be Serializable.
		intent.putExtra("ReceiverInfo", (Serializable) this.adapter.view.getReceiverList(this.adapter.view).receivers
				.get(this.position));
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
	}
}
