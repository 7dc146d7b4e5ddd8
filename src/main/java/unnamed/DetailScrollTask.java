/*
 * Animates the detail panel off the UI thread. animateScroll splits a total distance args[0] into
 * steps of args[1] and publishes each one. onProgressUpdate turns each step into a per-frame
 * pageView.scrollOffset, and onPostExecute hides the panel after a collapse. isAnimating is true
 * from onPreExecute until the end, and DetailExpandClickListener uses it to drop clicks during a
 * run.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Steps pageView.scrollOffset frame by frame; isCollapsed flips only in onPostExecute, once the
 * whole run has finished.
 */
public final class DetailScrollTask extends AsyncTask<Integer,Integer,Void> {
	private WeShopDetailPageView pageView;
	
	DetailScrollTask(WeShopDetailPageView pageView){
		this.pageView = pageView;
	}
	
	@Override
	protected final Void doInBackground(Integer... args) {
		return animateScroll(args);
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		// isCollapsed still holds its old value here, so a run that started expanded hides the
		// content before the flip.
		if(!pageView.isCollapsed){
			pageView.contentLayout.setVisibility(View.INVISIBLE);
		}
		pageView.isCollapsed = !pageView.isCollapsed;
		pageView.isAnimating = false;
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// values are (total, step, index). The last step is trimmed so the offsets add up to the
		// total. For example, with total 100 and step 15, frames 1 to 6 give 15; frame 7 has a
		// target of -5 and gives 15 - 5 = 10, summing to 100.
		int deltaHeight = values[1] * values[2];
		int targetHeight = values[0] - Math.abs(deltaHeight);
		
		int scrollOffset = 0;
		if(values[1] < 0){
			if(targetHeight > 0){
				scrollOffset = values[1]; 
			}else {
				scrollOffset = - (Math.abs(values[1]) - Math.abs(targetHeight));
			}
		} else {
			if(targetHeight > 0){
				scrollOffset = values[1];
			}else {
				scrollOffset = Math.abs(values[1]) - Math.abs(targetHeight);
			}
		}
		pageView.scrollOffset = scrollOffset;
	}

	@Override
	protected final void onPreExecute() {
		pageView.isAnimating = true;
		// onPreExecute runs on the thread that called execute, so this raises that thread's
		// priority, not the worker's.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void animateScroll(Integer... args) {
		if(args.length == 2){
			// count rounds up so that a partial final step is still published; args[1] must be
			// nonzero.
			int count = args[0] / Math.abs(args[1]) ;
			int mod = args[0] % Math.abs(args[1]);
			if(mod != 0){
				count = count + 1;
			}
			for(int i = 0; i < count; i ++){
				publishProgress(args[0],args[1],i+1);
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			//先向上滑再向下滑
			if(args[1] > 0){
				int offset = args[0] * 10 / 100;
				int up_count = offset / Math.abs(args[1]/4);
				int up_mod = offset % Math.abs(args[1]/4);
				if(up_mod != 0){
					up_count = up_count + 1;
				}
				for(int i = 0; i < up_count; i ++){
					publishProgress(offset,-args[1]/4,i+1);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for(int i = 0; i < up_count; i ++){
					publishProgress(offset,args[1]/4,i+1);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		} 
		return null;
	}	
}
