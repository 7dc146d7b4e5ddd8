/*
 * Loads a module page by id and arguments through ApiClient and stores it on the view. The view's
 * loading flag guards the load, so a call made while a load is in progress does nothing. A failed
 * status is handed to LoadResultPoster on the result handler, while a successful page is shown and
 * the progress dialog closed. Any exception clears the flag, closes the dialog and posts a
 * ModuleErrorDialog on the error handler.
 */
package unnamed;

import cn.zhui.client182.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    final ModulePageView modulePage;

    public ModulePageLoader(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.modulePage)) {
                // The flag stays set after a successful load. ModulePageRefresher and
                // ModulePageWebClient.onPageFinished are places where it is cleared.
                ModulePageView.setLoading(this.modulePage, true);
                
                ModulePageView.setPage(this.modulePage, ApiClient
                        .loadModulePage(ModulePageView.getActivity(this.modulePage),
                                ModulePageView.getModuleId(this.modulePage),
                                ModulePageView.getModuleArgs(this.modulePage)));
                if (!ModulePageView.getPage(this.modulePage).status.success) {
                	ActionResult resultObject = ModulePageView
                            .getPage(this.modulePage).status;
                    
                    ModulePageView
                            .getResultHandler(this.modulePage).post(
                                    new LoadResultPoster(this,
                                            resultObject));
                } else {
                    ModulePageView.showPage(this.modulePage);
                    ModulePageView.getProgressDialog(this.modulePage).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.modulePage, false);
            ModulePageView.getProgressDialog(this.modulePage).dismiss();
            ModulePageView
                    .getErrorHandler(this.modulePage).post(new ModuleErrorDialog(this, e));
        }
    }
}
