/*
 * Loads the person detail page for the view's action item and hands the outcome to the view. The
 * view's loading flag stops a second run from starting while one is in progress. A reported
 * failure posts PersonDetailResultUpdater to the handler. A success binds the page's JSON, clears
 * the flag and dismisses the loading dialog. An exception clears the flag, dismisses the dialog
 * and posts PersonDetailErrorDialog, whose retry button starts the load again.
 */
package unnamed;

import cn.zhui.client182.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;
    public PersonDetailLoader(PersonDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        // A run that finds a load already in progress does nothing.
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The result is stored on the view before it is checked, so code that reads the
                // view's page result, such as PersonDetailLoadCallback, sees this load.
                PersonDetailPageView.setPageResult(this.view, ApiClient.loadPage(PersonDetailPageView.getActivity(this.view), ((PersonDetailPageView.getActionItem(this.view)).zid), (PersonDetailPageView.getActionItem(this.view)).actionId, "", (PersonDetailPageView.getActionItem(this.view)).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getPageResult(this.view).header.success) {
                    ActionResult result = PersonDetailPageView.getPageResult(this.view).header;
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultUpdater(this, result));
                } else {
                    PersonDetailPageView.bindPage(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageResult(this.view).json);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                }
            } catch(Exception error) {
                // Clearing the flag here lets a later run, such as one started from the retry
                // dialog, pass the guard above.
                error.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, error));
            }
        }
    }
}
