/*
 * Carries a failed add response from ReceiverSaveTask to the add view's message display. The task
 * posts it through the view's Handler, so run executes on that handler's thread.
 */
package unnamed;

final class AddResultToastRunnable implements Runnable {

	private ReceiverSaveTask saveTask;

	private ReceiverResponse response;
	
	AddResultToastRunnable(ReceiverSaveTask receiverSaveTask, ReceiverResponse receiverResponse) {
		this.saveTask = receiverSaveTask;
		this.response = receiverResponse;
	}

	@Override
	public final void run() {
		// The message comes from the server response's result and is shown on the add view's
		// activity.
		this.saveTask.addClickListener.addView.showMessage(this.saveTask.addClickListener.addView, 
				this.saveTask.addClickListener.addView.getActivity(this.saveTask.addClickListener.addView), 
				this.response.result.message);
	}
}
