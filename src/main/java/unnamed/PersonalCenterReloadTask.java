/*
 * Runnable that calls the personal-center view's static reload on that view, with the same body as
 * PersonalCenterRefreshTask.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }
}
