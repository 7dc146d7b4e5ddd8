/*
 * Posted to the view's handler after a failed load: shows the API result on the view, then marks
 * the load finished.
 */
package unnamed;

import cn.zhui.client182.view.ActionView;

final class ActionResultPoster implements Runnable {

    ActionResultPoster(ActionLoader actionloader, ActionResult apiresult) {
        loader = actionloader;
        result = apiresult;
    }

    public final void run() {
        loader.actionView.showApiResult(result);
        ActionView.setLoadFinished(loader.actionView, Boolean.valueOf(true));
    }

    private ActionLoader loader;
    private ActionResult result;
}
