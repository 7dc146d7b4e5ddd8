/*
 * Runs on a worker thread started by DetailRefreshClickListener. It marks the shown receiver as
 * default and sends it with ApiClient.updateReceiver. On success it closes the screen with result
 * 10003, which MgtActivityResultListener answers by refreshing its list.
 */
package unnamed;

import android.content.Intent;

final class DetailLoadTask implements Runnable {

	final DetailRefreshClickListener clickListener;
	
	DetailLoadTask(
			DetailRefreshClickListener detailRefreshClickListener) {
		this.clickListener = detailRefreshClickListener;
	}

	@Override
	public final void run() {
		// The flag is set on the shared ReceiverInfo before the call and stays set if the update
		// fails.
		this.clickListener.view.getReceiverInfo(this.clickListener.view).isDefault = true;
		try {
			ActionResult actionResult = ApiClient.updateReceiver(this.clickListener.view.getActivity(this.clickListener.view),
					this.clickListener.view.getReceiverInfo(this.clickListener.view));
			if (!actionResult.success) {
				this.clickListener.view.getHandler(this.clickListener.view).post(new DetailErrorDialogRunnable(this, actionResult));
			} else {
				Intent intent = new Intent();
				this.clickListener.view.getActivity(this.clickListener.view).setResult(10003, intent);
				this.clickListener.view.getActivity(this.clickListener.view).finish();
			}
			// The progress dialog opened by the click is dismissed on success, on failure and on
			// exception alike.
			this.clickListener.view.getProgressDialog(this.clickListener.view).dismiss();
		} catch (Exception e) {
			this.clickListener.view.getProgressDialog(this.clickListener.view).dismiss();
			e.printStackTrace();
		}
	}
}
