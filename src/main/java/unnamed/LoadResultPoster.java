/*
 * Carries a failed load status from ModulePageLoader to the module page's handleFailure, together
 * with its activity, when run on the result handler.
 */
package unnamed;

import cn.zhui.client182.view.ModulePageView;

final class LoadResultPoster implements Runnable {
    private ModulePageLoader loader;
    private ActionResult result;

    LoadResultPoster(ModulePageLoader pageLoader, ActionResult actionResult) {
        this.loader = pageLoader;
        this.result = actionResult;
    }

    public final void run() {
        loader.modulePage.handleFailure(ModulePageView.getActivity(loader.modulePage),
                result);
    }
}
