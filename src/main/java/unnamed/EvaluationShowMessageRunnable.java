/*
 * Posted when postComment returns success false; shows the SearchResponse's result.message in the
 * evaluation view's alert.
 */
package unnamed;

final class EvaluationShowMessageRunnable implements Runnable {
	private SearchResponse result;
	private EvaluationPostRunnable task;
	
	EvaluationShowMessageRunnable(EvaluationPostRunnable task, SearchResponse result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		task.listener.evaluationView.showAlert(task.listener.evaluationView.getContext(), result.result.message);
	}
}
