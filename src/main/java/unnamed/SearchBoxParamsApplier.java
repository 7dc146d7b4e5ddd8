/*
 * Puts the given layout params on the search box when run, so a size change can be posted; it
 * keeps a reference to the params, not a copy.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchBoxParamsApplier implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public SearchBoxParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
    }
}
