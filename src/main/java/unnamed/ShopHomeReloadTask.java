/*
 * Reloads the given shop home view through WeShopShopHomeView.reload each time the Runnable runs.
 */
package unnamed;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class ShopHomeReloadTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeReloadTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.reload(view);
    }
}
