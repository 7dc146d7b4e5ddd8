/*
 * Refresh callback that reloads the person detail page by calling the view's static refresh with
 * its activity.
 */
package unnamed;

import cn.zhui.client182.view.PersonDetailPageView;

public final class PersonDetailUpdateCallback implements RefreshCallback {
    private PersonDetailPageView view;
    
    public PersonDetailUpdateCallback(PersonDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void refresh() {
        PersonDetailPageView.refresh(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
