/*
 * Handles taps on the load-earlier row: it shows the row's progress indicator, marks the view as
 * loading and runs the view's load runnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopMessageHistroyListView;

final class HistoryRetryClickListener implements View.OnClickListener {
    private HistoryMessageAdapter adapter;

    HistoryRetryClickListener(HistoryMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // A tap while a page loads asks for no other page.
        if (WeShopMessageHistroyListView.isLoading(adapter.view))
            return;
        view.findViewById(R.id.history_load_loading).setVisibility(View.VISIBLE);
        WeShopMessageHistroyListView.markLoading(adapter.view);
        // The load runs on its own thread, which keeps the network call off the UI thread.
        new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.view)).start();
    }
}
