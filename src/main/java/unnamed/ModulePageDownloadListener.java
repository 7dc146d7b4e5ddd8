package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client182.view.ModulePageView;

/**
 * The web view never downloads files itself; the user is asked first.
 */
public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView modulePage;

    public ModulePageDownloadListener(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is passed on. User agent, content disposition, MIME type and length are
        // ignored.
        new AlertDialog.Builder(ModulePageView.getActivity(this.modulePage)).setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(2131165370)
                .setPositiveButton(2131165221, new DownloadOpenClickListener(this, url))
                .setNegativeButton(2131165222, new DownloadCancelClickListener(this))
                .show();
    }
}
