/*
 * Intercepts a download reported by a WebView and asks the user first. The confirm button opens
 * the URL through DownloadOpenClickListener, and the cancel button goes to
 * DownloadCancelClickListener. Only the URL is used; the user agent, content disposition, MIME
 * type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client182.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView modulePage;

    public ModulePageDownloadListener(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ModulePageView.getActivity(this.modulePage)).setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.dialog_title_notice)
                .setMessage(R.string.download_confirm)
                .setPositiveButton(R.string.confirm, new DownloadOpenClickListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this))
                .show();
    }
}
