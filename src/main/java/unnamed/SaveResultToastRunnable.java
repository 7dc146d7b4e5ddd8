/*
 * Carries a failed update result from ReceiverSaveTask's modify path to the add view's
 * showMessage. The task posts it through the view's Handler, so run executes on that handler's
 * thread.
 */
package unnamed;

final class SaveResultToastRunnable implements Runnable {
	
	private ReceiverSaveTask saveTask;
	
	private ActionResult result;
	
	SaveResultToastRunnable(ReceiverSaveTask receiverSaveTask, ActionResult actionResult) {
		this.saveTask = receiverSaveTask;
		this.result = actionResult;
	}

	@Override
	public final void run() {
		this.saveTask.addClickListener.addView.showMessage(this.saveTask.addClickListener.addView, 
				this.saveTask.addClickListener.addView.getActivity(this.saveTask.addClickListener.addView), 
				this.result.message);
	}
}
