/*
 * Applies stored layout params to the search box when run; the params are held by reference, so
 * edits made before then are what gets applied.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchBoxLayoutTask implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public SearchBoxLayoutTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
    }
}
