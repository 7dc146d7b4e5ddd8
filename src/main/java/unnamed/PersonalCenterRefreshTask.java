/*
 * Runnable that calls the personal-center view's static reload on the view it holds; it keeps no
 * other state.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable{
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }
}
