/*
 * Posted when there is no cover picture; shows the view's alert with the
 * weshop_post_order_need_pic text instead of opening the picker.
 */
package unnamed;

import cn.zhui.client182.R;

final class EvaluationShowAlertRunnable implements Runnable {
	private EvaluationAddPicClickListener listener;
	
	
	EvaluationShowAlertRunnable(EvaluationAddPicClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		listener.evaluationView.showAlert(listener.evaluationView.getContext(), listener.evaluationView.getContext().getString(R.string.weshop_post_order_need_pic));
	}
}
