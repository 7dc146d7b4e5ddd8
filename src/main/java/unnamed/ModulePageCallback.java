/*
 * RefreshCallback adapter that forwards each refresh request to ModulePageView.reload for the page
 * given at construction.
 */
package unnamed;

import cn.zhui.client182.view.ModulePageView;

public final class ModulePageCallback implements RefreshCallback {
    private ModulePageView modulePage;

    public ModulePageCallback(ModulePageView modulePageView) {
        this.modulePage = modulePageView;
    }

    @Override
    public final void refresh() {
        ModulePageView.reload(this.modulePage);
    }
}
