/*
 * Submits the evaluation. It hides the keyboard and checks isPicsReady, then joins each uploaded
 * picture's first picId into a list and runs EvaluationPostRunnable on a new thread. If the
 * pictures are not ready, it shows a toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopEvaluationView;

public final class EvaluationPostClickListener implements View.OnClickListener
{
	final WeShopEvaluationView evaluationView;
	final ActionItem item;
	
	public EvaluationPostClickListener(WeShopEvaluationView evaluationView,ActionItem item)
	{
		this.evaluationView = evaluationView;
		this.item = item;
	}

	@Override
	
	public final void onClick(View v)
	{
		evaluationView.inputManager.hideSoftInputFromWindow(evaluationView.inputEdit.getWindowToken(), 0);

		if (evaluationView.isPicsReady())
		{
			String picid = "";
			for (int i = 0; i < evaluationView.uploadedPics.size(); i++)
			{
				// For example, ids 7 and 9 give "7,9," with a trailing comma; no uploaded pictures
				// gives an empty string.
				picid += evaluationView.uploadedPics.get(i).picInfos.get(0).picId + ",";
			}
			new Thread(new EvaluationPostRunnable(this, picid)).start();
		}
		else
		{
			Toast.makeText(evaluationView.getContext(), R.string.weshop_evaluate_no_data, Toast.LENGTH_SHORT).show();
		}
	}

}
