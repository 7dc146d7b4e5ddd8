/*
 * Runnable that loads an ActionView's action from the API using the fields of its action item,
 * then dismisses the loading dialog. A failed result is posted to the view's handler through
 * ActionResultPoster. A success is applied and the load is marked finished. Any exception is
 * posted to the handler as an error dialog with retry and exit.
 */
package unnamed;

import cn.zhui.client182.view.ActionView;

public final class ActionLoader implements Runnable {
    final ActionView actionView;

    public ActionLoader(ActionView actionview) {
        actionView = actionview;
    }

    public final void run() {
        try {
            ActionView.setResponse(actionView, ApiClient.loadAction(ActionView.getHostActivity(actionView), ActionView.getActionItem(actionView).zid, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false));
            ActionView.getLoadingDialog(actionView).dismiss();
            if (!ActionView.getResponse(actionView).apiResult.success) {
                ActionResult apiresult = ActionView.getResponse(actionView).apiResult;
                actionView.handler.post(new ActionResultPoster(this, apiresult));
                return;
            } else {
                ActionView.applyResponse(actionView);
                ActionView.setLoadFinished(actionView, Boolean.valueOf(true));
                return;
            }
        } catch(final Exception ex) {
            // On both paths the dialog is dismissed before anything else is shown.
            ActionView.getLoadingDialog(actionView).dismiss();
            actionView.handler.post(new ErrorDialogRunnable2(this, ex));
        }
        return;
    }
}
