package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client182.R;

/**
 * Asks the server to run the task of a content (its source id) and shows the server's answer:
 * its message in a toast, or the error in a dialog.
 */
public final class ExecuteTask extends AsyncTask {
    private Activity activity;
    private String sourceId;

    public ExecuteTask(Activity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // SourceID is URL-encoded with the one-argument URLEncoder, which uses the platform's
            // default charset. The auth parameters follow it.
            String url = ServerConfig.getBaseUrl(activity, "") + "/content/Execute." + ServerConfig.pageExtension
                    + "?SourceID=" + URLEncoder.encode(sourceId) + ServerConfig.getAuthParams(activity);
            // A GET with the query in the URL. It sends the kept session cookie and keeps no new
            // one.
            return new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        ActionResult status = (ActionResult) result;
        if (status == null) {
            ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
        } else if (!status.success) {
            ActionHelper.showError(activity, status.message, status);
        } else {
            Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show();
        }
    }
}
