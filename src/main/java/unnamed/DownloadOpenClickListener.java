/*
 * Positive button of the download prompt. It hands the download URL to the system as an
 * ACTION_VIEW intent started from the module page's activity, so whichever app handles that URL
 * opens it. The dialog and button arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client182.view.ModulePageView;

final class DownloadOpenClickListener implements DialogInterface.OnClickListener {
    private ModulePageDownloadListener downloadListener;
    private String url;

    DownloadOpenClickListener(ModulePageDownloadListener listener, String url) {
        this.downloadListener = listener;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ModulePageView.getActivity(this.downloadListener.modulePage).startActivity(intent);
    }
}
