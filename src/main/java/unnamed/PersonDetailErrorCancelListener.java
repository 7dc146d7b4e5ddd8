/*
 * Cancel button of PersonDetailErrorDialog: it finishes the activity that hosts the person detail
 * page instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog parent;
    PersonDetailErrorCancelListener(PersonDetailErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.parent.loader.view).finish();
    }
}
