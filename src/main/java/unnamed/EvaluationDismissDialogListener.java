/*
 * Dialog button listener that only dismisses its dialog; the evaluation view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopEvaluationView;

public final class EvaluationDismissDialogListener implements DialogInterface.OnClickListener {

	public EvaluationDismissDialogListener(WeShopEvaluationView evaluationView){
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
