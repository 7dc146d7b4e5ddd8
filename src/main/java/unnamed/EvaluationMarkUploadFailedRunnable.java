/*
 * Posted after an upload fails: resets that picture to 0% and deletable, then redraws the grid so
 * the mask and delete button show again.
 */
package unnamed;

final class EvaluationMarkUploadFailedRunnable implements Runnable {
	private EvaluationPicUploadTask task;
	
	EvaluationMarkUploadFailedRunnable(EvaluationPicUploadTask task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.evaluationView.picsAdapter.getPic(task.position).progress = 0;
		task.evaluationView.picsAdapter.getPic(task.position).deletable = 1;
		task.evaluationView.picsAdapter.notifyDataSetChanged();
	}
}
