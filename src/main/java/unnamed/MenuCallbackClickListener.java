/*
 * Refresh entry of the menu list: asks the menu bar's callback to refresh and does nothing when no
 * callback is set. Unlike the home entry, it does not toggle the menu.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.BaseMenuBar;

final class MenuCallbackClickListener implements android.view.View.OnClickListener {

    MenuCallbackClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        if (BaseMenuBar.getMenuCallback(adapter.menuBar) != null) {
            BaseMenuBar.getMenuCallback(adapter.menuBar).refresh();
        }
    }

    private ActionListAdapter adapter;
}
