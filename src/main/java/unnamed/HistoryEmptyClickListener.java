/*
 * Click handler that does nothing on click and ignores the history view passed to its constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public final class HistoryEmptyClickListener implements View.OnClickListener {
    public HistoryEmptyClickListener(WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
