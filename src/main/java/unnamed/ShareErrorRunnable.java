/*
 * Shows the failed share's exception message through ShareActivity.showMessage; ShareTask posts it
 * to the share activity's handler from its catch block.
 */
package unnamed;

import cn.zhui.client182.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareTask task;
    private Exception error;

    ShareErrorRunnable(ShareTask task, Exception e) {
        this.task = task;
        this.error = e;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
    }
}
