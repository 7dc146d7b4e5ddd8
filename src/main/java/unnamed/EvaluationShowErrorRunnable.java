/*
 * Posted when the order-finish request reports failure; shows the ActionResult's message in the
 * evaluation view's alert.
 */
package unnamed;

final class EvaluationShowErrorRunnable implements Runnable {
	private ActionResult result;
	private EvaluationPostRunnable task;
	
	EvaluationShowErrorRunnable(EvaluationPostRunnable task, ActionResult result){
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.listener.evaluationView.showAlert(task.listener.evaluationView.getContext(), result.message);
	}
}
