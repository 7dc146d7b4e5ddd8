/*
 * Called when items finish loading: hands the grid view's current item list to its list adapter.
 */
package unnamed;

import cn.zhui.client182.view.CListGridImgTxtView;

public final class LoadCompleteCallback implements ItemCallback {
    private CListGridImgTxtView gridView;

    public LoadCompleteCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onCallback() {
        CListGridImgTxtView.getListAdapter(gridView).setItems(CListGridImgTxtView.getItems(gridView));
    }
}
