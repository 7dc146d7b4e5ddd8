/*
 * Retry button of PersonDetailErrorDialog: it starts the page's load task on a new thread and
 * shows the loading dialog again, the same dialog that PersonDetailLoader dismisses when a load
 * ends in success or an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog parent;
    PersonDetailRetryListener(PersonDetailErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadTask(this.parent.loader.view)).start();
        PersonDetailPageView.getLoadingDialog(this.parent.loader.view).show();
    }
}
