/*
 * Sends the logout request on a background thread. It builds the URL from the server base, the
 * page extension and the common params, sends it, and reads StatusInfo from the reply. It then
 * posts a success or failure runnable to the activity's handler, so the UI work runs on the main
 * thread.
 */
package unnamed;

import cn.zhui.client182.OptionListActivity;

final class LogoutRequestTask implements Runnable {
    final LogoutDialogListener listener;

    LogoutRequestTask(LogoutDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = listener.owner.parent.activity;
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
            HttpResult result = HttpClient.request(activity, url, 0, true, false);
            ActionResult statusInfo = new ActionResult(result.getObject("StatusInfo"));

            if(statusInfo.success)
                listener.owner.parent.activity.handler.post(new LogoutSuccessRunnable(this));
            else
                listener.owner.parent.activity.handler.post(new LogoutFailRunnable(this));
        }
        catch(Exception e) {
            e.printStackTrace();
            // Any exception, such as a network error or a missing StatusInfo, also ends in the
            // failure runnable, so the progress dialog is dismissed on every path.
            listener.owner.parent.activity.handler.post(new LogoutFailRunnable(this));
        }
    }
}
