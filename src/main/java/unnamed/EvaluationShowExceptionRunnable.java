/*
 * Posted when sending the evaluation throws; shows the exception's message, which can be null, in
 * the view's alert.
 */
package unnamed;

final class EvaluationShowExceptionRunnable implements Runnable {
	private EvaluationPostRunnable task;
	private Exception error;
	
	EvaluationShowExceptionRunnable(EvaluationPostRunnable task,Exception error){
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		task.listener.evaluationView.showAlert(task.listener.evaluationView.getContext(), error.getMessage());
	}
}
