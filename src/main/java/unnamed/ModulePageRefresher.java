/*
 * Shows the loaded module page in one of two ways. When its page info carries HTML, the native
 * layout is hidden and the HTML is loaded into the web view. Otherwise the web view is hidden, and
 * the native layout gets the page's background color, background image and renderer content.
 * Either way, onRefreshed is called at the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.ModulePageView;

public final class ModulePageRefresher implements Runnable {
    private ModulePageView modulePage;

    public ModulePageRefresher(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    public final void run() {
        // Pages with HTML content are shown in the web view, others in the native layout
        if (!ModulePageView.getPage(this.modulePage).pageInfo.html
                .equals("")) {
            ModulePageView.getContentLayout(this.modulePage).setVisibility(View.GONE);
            ModulePageView.getWebView(this.modulePage).setVisibility(View.VISIBLE);
            // The base URL comes from ServerConfig for the activity, so relative links in the HTML
            // resolve against it; the last argument is the history URL, left empty. In this branch
            // the loading flag is not cleared here; ModulePageWebClient.onPageFinished clears it.
            ModulePageView
                    .getWebView(this.modulePage)
                    .loadDataWithBaseURL(
                            ServerConfig.getBaseUrl(
                                    ModulePageView.getActivity(this.modulePage),
                                    ""),
                            ModulePageView
                                    .getPage(this.modulePage).pageInfo.html,
                            "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.modulePage).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.modulePage).setVisibility(View.VISIBLE);
            // A color of 0 is treated as unset, so a fully transparent ARGB 0 background is never
            // applied this way, and the layout keeps whatever color it had.
            if (ModulePageView.getPage(this.modulePage).pageInfo.backgroundColor != 0)
                ModulePageView
                        .getContentLayout(this.modulePage)
                        .setBackgroundColor(
                                ModulePageView.getPage(this.modulePage).pageInfo.backgroundColor);
            // Both a null and an empty background URL skip the image task.
            if ((ModulePageView.getPage(this.modulePage).pageInfo.backgroundUrl != null)
                    && (!ModulePageView.getPage(this.modulePage).pageInfo.backgroundUrl
                    .equals(""))) {
                BackgroundImageTask backgroundTask = new BackgroundImageTask(
                        ModulePageView.getActivity(this.modulePage),
                        ModulePageView.getContentLayout(this.modulePage),
                        ModulePageView.getPage(this.modulePage).pageInfo.backgroundUrl);
                backgroundTask
                        .execute();
            }
            ModulePageView.getRenderer(this.modulePage).addModulePage(
                    ModulePageView.getPage(this.modulePage).pageInfo,
                    ModulePageView.getActivity(this.modulePage));
            ModulePageView.setLoading(this.modulePage, false);
        }
        ModulePageView.onRefreshed(this.modulePage);
    }
}
