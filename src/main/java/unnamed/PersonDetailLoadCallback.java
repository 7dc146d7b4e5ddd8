/*
 * Callback that, when invoked, passes the page's stored page result to its activity's
 * applyPageResult.
 */
package unnamed;

import cn.zhui.client182.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ItemCallback {
    private PersonDetailPageView view;
    
    public PersonDetailLoadCallback(PersonDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void onCallback() {
        PersonDetailPageView.getActivity(this.view).applyPageResult(PersonDetailPageView.getPageResult(this.view));
    }
}
