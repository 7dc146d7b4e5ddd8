/*
 * Web view client for module pages. It logs page starts and refuses pages with certificate errors.
 * When a page finishes, it enables images, clears the loading flag, syncs cookies and runs a
 * PageSetupTask. Clicked links go to system apps, back to the WebView itself, or to the app's own
 * link handling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client182.view.ModulePageView;

public final class ModulePageWebClient extends WebViewClient {
    private ModulePageView modulePage;

    public ModulePageWebClient(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                         SslError error) {
        // cancel stops the load, so a page whose certificate check fails is never shown.
        handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        ApiClient.debug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.modulePage, false);
        CookieSyncManager.getInstance().sync();

        new PageSetupTask(ModulePageView.getActivity(this.modulePage), url, 0).execute();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView not to load the URL itself. Only the external case
        // returns false and lets the WebView navigate.
        boolean retValue = true;
        if ((url.startsWith("mailto:")) || (url.startsWith("geo:"))
                || (url.startsWith("tel:"))) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(url));
            ModulePageView.getActivity(this.modulePage).startActivity(intent);
        } else {
            LinkInfo action = ApiClient.handleUrl(ModulePageView.getActivity(this.modulePage), ModulePageView.getPage(this.modulePage), url);
            if (action.external) {
                super.shouldOverrideUrlLoading(view, url);
                retValue = false;
            } else if (action.type == LinkType.ACTIONGROUP) {
                // The action value must be a number: "12" becomes the link actionitems:12, while a
                // non-numeric value throws NumberFormatException out of this callback.
                int actionGroupId = Integer.parseInt(action.value);
                ApiClient.parseLink(ModulePageView.getActivity(this.modulePage), "actionitems:" + actionGroupId);
            }
        }
        return retValue;
    }
}
