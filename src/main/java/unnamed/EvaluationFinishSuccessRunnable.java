/*
 * Posted after postComment succeeds for an online item: shows the same success toast, then sets
 * result code 222 rather than 60235 and finishes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.R;

final class EvaluationFinishSuccessRunnable implements Runnable {
	
	private EvaluationPostRunnable task;
	
	EvaluationFinishSuccessRunnable(EvaluationPostRunnable task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		Toast.makeText(task.listener.evaluationView.getContext(), R.string.weshop_evaluate_succeed, Toast.LENGTH_SHORT).show();
		task.listener.evaluationView.getActivity().setResult(222);
		task.listener.evaluationView.getActivity().finish();
	}
}
