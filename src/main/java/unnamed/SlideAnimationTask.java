/*
 * Slides the header by a total distance in fixed steps. doInBackground counts the steps and
 * publishes one progress per step, sleeping 10 ms between them. onProgressUpdate turns each step
 * into an offset passed to offsetHeader.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class SlideAnimationTask extends AsyncTask<Integer, Integer, Void>
{
  private WeShopPersonalCenterView view;

  SlideAnimationTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
    protected final Void doInBackground(Integer... values) {
    // The step count rounds up, so 95 with a step of -10 gives 9 + 1 = 10; a step of 0 throws on
    // the division.
    int steps = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
      steps++;

    for (int j = 0; j < steps; j++) {
      publishProgress(values[0], values[1], j + 1);
      try {
        Thread.sleep(10L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
    protected final void onProgressUpdate(Integer[] values) {
    // moves by one step, the last step shortened to the distance that is left
    int travelled = Math.abs(values[1]) * values[2];
    int remaining = values[0] - travelled;
    int delta;
    if (values[1] < 0)
    {
      // Worked example with 95 and -10: steps 1 to 9 move -10 each, and step 10 has remaining -5,
      // so it moves -5, for a total of -95.
      if (remaining > 0) delta = values[1];
      else {
        delta = -(Math.abs(values[1]) - Math.abs(remaining));
      }
    }else
    {
      if (remaining > 0) delta = values[1];
      else {
        delta = Math.abs(values[1]) - Math.abs(remaining);
      }
    }
    WeShopPersonalCenterView.offsetHeader(this.view, delta);
  }

  @Override
    protected final void onPreExecute() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }
}
