/*
 * Shows the message from the stored share response; ShareTask posts it only when the response's
 * success flag is false.
 */
package unnamed;

import cn.zhui.client182.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    private ShareTask task;

    ShareSuccessRunnable(ShareTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResponse(task.listener.activity).apiResult.message);
    }
}
