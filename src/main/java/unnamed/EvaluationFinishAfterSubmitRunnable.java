/*
 * Posted after the non-online order-finish request succeeds: shows the success toast, sets result
 * code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.R;

final class EvaluationFinishAfterSubmitRunnable implements Runnable {

	private EvaluationPostRunnable task;
	
	EvaluationFinishAfterSubmitRunnable(EvaluationPostRunnable task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		Toast.makeText(task.listener.evaluationView.getContext(), R.string.weshop_evaluate_succeed, Toast.LENGTH_SHORT).show();
		task.listener.evaluationView.getActivity().setResult(60235);
		task.listener.evaluationView.getActivity().finish();
	}
}
