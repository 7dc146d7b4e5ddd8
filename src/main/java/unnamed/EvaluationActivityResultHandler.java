package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Takes the picker's result (request 60234, result 50000) and starts uploads for the pictures that
 * are not finished.
 */
public final class EvaluationActivityResultHandler implements ActivityResultListener {

	private WeShopEvaluationView evaluationView;

	public EvaluationActivityResultHandler(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && resultCode == 50000)
		{
			ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
			if (pics != null)
			{
				// A null extra keeps the previous selection.
				evaluationView.selectedPics = pics;
			}
			// The grid is shown only when there is more than one entry, so the list holds more
			// than a single item in that case.
			if (evaluationView.selectedPics.size() > 1)
			{
				evaluationView.emptyView.setVisibility(View.GONE);
				evaluationView.picsGrid.setVisibility(View.VISIBLE);
				evaluationView.picsAdapter = new EvaluationPicsAdapter(evaluationView, evaluationView.selectedPics);
				evaluationView.picsGrid.setAdapter(evaluationView.picsAdapter);
				RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) evaluationView.picsLayout.getLayoutParams();
				para.addRule(RelativeLayout.BELOW, R.id.content_info);
				evaluationView.picsLayout.setLayoutParams(para);
				// The last entry is skipped; the loop stops at count - 1.
				for (int i = 0; i < evaluationView.picsAdapter.getCount() - 1; i++)
				{
					// Only pictures below 100% whose upload is not running are uploaded, so ones
					// already done or on their way are not sent again.
					if (evaluationView.picsAdapter.getPic(i).progress != 100
							&& !evaluationView.uploadingPics.contains(evaluationView.picsAdapter.getPic(i).path))
					{
						EvaluationPicUploadTask task = new EvaluationPicUploadTask(evaluationView, i);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						{
							// Each task gets its own new pool with a core size of 3, shut down once its
							// task is in, so that its thread ends with the upload.
							ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
							task.executeOnExecutor(pool, new Void[0]);
							pool.shutdown();
						}
						else
						{
							task.execute(new Void[0]);
						}
					}
				}
			}
			else
			{
				evaluationView.emptyView.setVisibility(View.VISIBLE);
				evaluationView.picsGrid.setVisibility(View.GONE);
			}
		}
	}
}
