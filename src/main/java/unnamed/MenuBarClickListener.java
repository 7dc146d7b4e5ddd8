/*
 * Click handler that calls the menu bar's toggle on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.BaseMenuBar;

public final class MenuBarClickListener implements android.view.View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onClick(View view) {
        menuBar.toggle();
    }
}
