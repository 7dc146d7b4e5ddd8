/*
 * Refresh callback that reloads the given CListGridImgTxtView each time refresh is called.
 */
package unnamed;

import cn.zhui.client182.view.CListGridImgTxtView;

public final class ReloadCallback implements RefreshCallback {
    private CListGridImgTxtView gridView;

    public ReloadCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void refresh() {
        CListGridImgTxtView.reload(gridView);
    }
}
