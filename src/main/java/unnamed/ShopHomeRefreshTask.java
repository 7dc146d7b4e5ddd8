/*
 * Calls the view's static reload when run, so a reload of the shop home can be posted as a
 * Runnable.
 */
package unnamed;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefreshTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.reload(view);
    }
}
