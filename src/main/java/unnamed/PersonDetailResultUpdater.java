/*
 * Hands a failed ActionResult from PersonDetailLoader, together with the page's activity, to the
 * page's showFailure.
 */
package unnamed;

import cn.zhui.client182.view.PersonDetailPageView;

final class PersonDetailResultUpdater implements Runnable {
    private PersonDetailLoader loader;
    private ActionResult result;
    PersonDetailResultUpdater(PersonDetailLoader loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public final void run() {
        this.loader.view.showFailure(PersonDetailPageView.getActivity(this.loader.view), this.result);
    }
}
