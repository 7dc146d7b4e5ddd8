package unnamed;

import android.os.AsyncTask;

import cn.zhui.client182.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public ProgressAsyncTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // params: total distance, step size (sign gives the direction)
    protected final Void doInBackground(Integer[] params) {
        int i = params[0].intValue() / Math.abs(params[1].intValue());

        if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
            i += 1;

        for (int j = 0; j < i; j += 1) {
            publishProgress(new Integer[] { params[0], params[1],
                    Integer.valueOf(j + 1) });
        }
        return null;
    }

    protected final void onPostExecute(Void param) {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(param);
    }

    protected final void onProgressUpdate(Integer[] values) {
        int i = Math.abs(values[1].intValue()) * values[2].intValue();
        int j = values[0].intValue() - i;

        // Full step while distance remains, otherwise only the leftover part
        int k;
        if (values[1].intValue() < 0) {
            if (j > 0)
                k = values[1].intValue();
            else
                k = -(Math.abs(values[1].intValue()) - Math.abs(j));
        }
        else if (j > 0)
            k = values[1].intValue();
        else
            k = Math.abs(values[1].intValue()) - Math.abs(j);
        BaseActivity.moveBy(this.activity, k);
    }

    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
