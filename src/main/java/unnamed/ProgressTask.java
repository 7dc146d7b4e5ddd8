/*
 * Animates the user-info view's header over a total distance in fixed steps. doInBackground takes
 * the total and a signed step and publishes one value per step, 10 ms apart. onProgressUpdate
 * turns each value into an offset for offsetHeader.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client182.view.WeShopUserInfoView;

public final class ProgressTask extends AsyncTask {
	private WeShopUserInfoView view;
	
	public ProgressTask(final WeShopUserInfoView v) {
		super();
		view = v;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return runProgressLoop((Integer[])params);
	}

	@Override
	protected final void onProgressUpdate(final Object[] values) {
		Integer[] result = (Integer[])values;
		// Each step moves by the step size, and the last one by the remainder. Total 25 with step
		// 10 gives 10, 10, then 25-30=-5, so 10-5=5. Step -10 gives -10, -10, -5.
		int progress = result[0]
				- (Math.abs(result[1]) * result[2]);
		if (result[1] < 0) {
			progress = progress > 0 ? result[1]
					: -(Math.abs(result[1]) - Math
							.abs(progress));
		} else {
			progress = progress > 0 ? result[1] : Math
					.abs(result[1]) - Math.abs(progress);
		}
		WeShopUserInfoView.offsetHeader(view, progress);
	}

	@Override
	protected final void onPreExecute() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void runProgressLoop(Integer... params) {
		int count = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0) {
			count += 1;
		}
		for (int i = 0; i < count; i++) {
			publishProgress(new Integer[] { params[0], params[1], i + 1 });
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
