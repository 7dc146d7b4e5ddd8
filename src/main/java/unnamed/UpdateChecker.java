/*
 * Runnable that makes a blocking request to the server's update page and reports back only through
 * the option list activity's handler. It posts an update dialog with the version and notes when
 * the response header reports success, a failure runnable otherwise, and an error runnable on any
 * exception.
 */
package unnamed;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

final class UpdateChecker implements Runnable {
    final OpenAboutListener owner;

    UpdateChecker(OpenAboutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity context = owner.adapter.activity;
            // The URL is built from the base URL, the update page path with the configured page
            // extension, and the common query parameters.
            String url = ServerConfig.getBaseUrl(context, "") + "/utility/Update." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context);
            String html = HttpClient.fetch(context, url, 0, true, true);
            HttpResult result = new HttpResult(html);
            if (result.header.success) {
                // Localized labels and values are joined with full-width colons into three lines:
                // the notice, the version and the notes.
                String message = owner.adapter.activity.getString(R.string.update_info) + "：" + owner.adapter.activity.getString(R.string.find_new_version) + "\n" + owner.adapter.activity.getString(R.string.test_new_version) + "：" + result.version + "\n" + owner.adapter.activity.getString(R.string.test_new_notes) + "：" + result.notes;
                String downloadUrl = result.downloadUrl;
                Runnable notifyUpdate = new UpdateDialogRunnable(this, message, downloadUrl);
                owner.adapter.activity.handler.post(notifyUpdate);
            } else {
                Runnable reportLatest = new UpdateFailedRunnable(this, result);
                owner.adapter.activity.handler.post(reportLatest);
            }
        } catch (Exception e) {
            // Fetch and parse errors are not shown from this thread; they go to
            // UpdateErrorRunnable on the handler.
            Runnable reportError = new UpdateErrorRunnable(this, e);
            owner.adapter.activity.handler.post(reportError);
        }
    }

}
