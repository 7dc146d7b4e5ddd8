/*
 * Animates a move of a given distance in fixed steps: the background pass publishes one progress
 * value per step, and each update moves the activity by a full step or, on the last step, by the
 * leftover. The activity's animating flag is set before the run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client182.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public ProgressAsyncTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // params: total distance, step size (sign gives the direction)
    protected final Void doInBackground(Integer[] params) {
        // The step must be non-zero, since its absolute value is the divisor; a remainder adds one
        // more, shorter step.
        int steps = params[0].intValue() / Math.abs(params[1].intValue());

        if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
            steps += 1;

        for (int step = 0; step < steps; step += 1) {
            publishProgress(new Integer[] { params[0], params[1],
                    Integer.valueOf(step + 1) });
        }
        return null;
    }

    protected final void onPostExecute(Void param) {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(param);
    }

    protected final void onProgressUpdate(Integer[] values) {
        // Example: distance 100 with step -30 gives 4 steps; at step 4, moved is 120 and remaining
        // is -20, so distance = -(30 - 20) = -10, for a total of -100.
        int moved = Math.abs(values[1].intValue()) * values[2].intValue();
        int remaining = values[0].intValue() - moved;

        // Full step while distance remains, otherwise only the leftover part
        int distance;
        if (values[1].intValue() < 0) {
            if (remaining > 0)
                distance = values[1].intValue();
            else
                distance = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
        }
        else if (remaining > 0)
            distance = values[1].intValue();
        else
            distance = Math.abs(values[1].intValue()) - Math.abs(remaining);
        BaseActivity.moveBy(this.activity, distance);
    }

    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
