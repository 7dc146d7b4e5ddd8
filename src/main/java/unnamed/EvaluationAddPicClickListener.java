/*
 * Opens the picture picker through BaseActivity with request code 60234, passing the first cover
 * picture and the current selectedPics so the picker starts from them.
 * EvaluationActivityResultHandler reads the result under the same code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopEvaluationView;

import java.io.Serializable;

public final class EvaluationAddPicClickListener implements View.OnClickListener
{

	/**
	 * Package-visible so EvaluationShowAlertRunnable can reach the view.
	 */
	final WeShopEvaluationView	evaluationView;

	public EvaluationAddPicClickListener(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}

	@Override
	public final void onClick(View v)
	{
		// coverPics.get(0) below needs at least one entry; an empty list posts the need-picture
		// alert instead.
		if (evaluationView.coverPics.size() > 0)
		{
			Intent i = new Intent(evaluationView.getContext(), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionHelper.TYPE_PICK_PICTURES;
			i.putExtra("CoverInfo", (Serializable) evaluationView.coverPics.get(0));
			i.putExtra("ActionItem", actionItem);
			i.putParcelableArrayListExtra("SelectedPics", evaluationView.selectedPics);
			evaluationView.getActivity().startActivityForResult(i, 60234);
		}
		else
		{
			evaluationView.handler.post(new EvaluationShowAlertRunnable(this));
		}
	}

}
